// Stand-in for the com.zenvitec SDK's native campaign type (absent): only its name is read.
package com.zenvitec.buzzad.benefit.presentation;

public interface NativeCampaign {
}
