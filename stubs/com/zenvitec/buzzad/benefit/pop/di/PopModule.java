// Stand-in for com.zenvitec.buzzad.benefit.pop.di.PopModule, the Pop SDK's Dagger module (absent), written by hand.
package com.zenvitec.buzzad.benefit.pop.di;

import android.content.Context;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore;
import com.zenvitec.buzzad.benefit.pop.PopConfig;
import com.zenvitec.buzzad.benefit.pop.PopRemoteConfig;
import com.zenvitec.buzzad.benefit.pop.data.source.remote.CustomPreviewMessageHttpClient;
import com.zenvitec.buzzad.benefit.pop.feedback.DefaultPopFeedbackHandler;
import com.zenvitec.buzzad.benefit.pop.feedback.PopFeedbackHandler;
import retrofit2.Retrofit;

public class PopModule {
    public DataStore provideDataStore(Context context, String appId) {
        return new PreferenceStore(context, appId);
    }

    public PopRemoteConfig providePopRemoteConfig() {
        return PopRemoteConfig.getInstance();
    }

    public CustomPreviewMessageHttpClient provideCustomPreviewMessageHttpClient(Retrofit retrofit) {
        return retrofit.create(CustomPreviewMessageHttpClient.class);
    }

    /** An instance of the config's handler class; the default handler when it cannot be made. */
    public PopFeedbackHandler providePopFeedbackHandler(PopConfig popConfig) {
        try {
            return popConfig.getPopFeedbackHandlerClass().newInstance();
        } catch (ReflectiveOperationException e) {
            return new DefaultPopFeedbackHandler();
        }
    }
}
