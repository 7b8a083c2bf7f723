// Stand-in for the com.zenvitec SDK's ticker manager factory interface (absent).
package com.zenvitec.buzzad.benefit.presentation.extauth;

import android.content.Context;

public interface ExtauthProviderTickerManagerFactory {
    ExtauthProviderTickerManager getProviderTickerManager(Context context);
}
