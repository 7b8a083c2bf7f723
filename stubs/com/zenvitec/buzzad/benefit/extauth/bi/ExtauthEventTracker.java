// Stand-in for the com.zenvitec SDK's external account event tracker of the login screen (absent).
package com.zenvitec.buzzad.benefit.extauth.bi;

public class ExtauthEventTracker {
}
