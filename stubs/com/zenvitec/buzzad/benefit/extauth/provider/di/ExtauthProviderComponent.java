// Stand-in for the com.zenvitec SDK's extauth provider Dagger component interface (absent).
package com.zenvitec.buzzad.benefit.extauth.provider.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderManager;
import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderTickerManager;

public interface ExtauthProviderComponent {
    void inject(ExternalAuthProviderManager instance);

    void inject(ExternalAuthProviderTickerManager instance);

    interface Factory {
        ExtauthProviderComponent create(Context context);
    }
}
