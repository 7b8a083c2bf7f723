// Stand-in for the com.zenvitec SDK's click continuation callback (absent).
package com.zenvitec.buzzad.benefit.presentation.click;

public interface ContinueListener {
    void onContinue();
}
