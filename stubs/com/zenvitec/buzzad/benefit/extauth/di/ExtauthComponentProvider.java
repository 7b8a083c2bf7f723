// Stand-in for the com.zenvitec SDK's extauth component provider interface (absent), registered under "BuzzAdBenefit".
package com.zenvitec.buzzad.benefit.extauth.di;

public interface ExtauthComponentProvider {
    ExtauthComponent getExtauthComponent();
}
