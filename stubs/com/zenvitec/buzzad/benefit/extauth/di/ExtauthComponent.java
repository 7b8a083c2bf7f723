// Stand-in for the com.zenvitec SDK's extauth Dagger component interface (absent).
package com.zenvitec.buzzad.benefit.extauth.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.extauth.presentation.ExternalAuthViewManager;
import com.zenvitec.buzzad.benefit.extauth.presentation.view.ExternalAuthFragment;

public interface ExtauthComponent {
    void inject(ExternalAuthViewManager externalAuthViewManager);

    void inject(ExternalAuthFragment externalAuthFragment);

    interface Factory {
        ExtauthComponent create(Context context);
    }
}
