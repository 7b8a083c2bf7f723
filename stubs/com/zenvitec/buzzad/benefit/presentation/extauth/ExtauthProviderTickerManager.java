// Stand-in for the com.zenvitec SDK's ticker manager interface (absent): the ticker text over a native ad.
package com.zenvitec.buzzad.benefit.presentation.extauth;

public interface ExtauthProviderTickerManager {
    String getExternalAuthMessage();

    boolean shouldShowTickerMessage();

    void onClicked();
}
