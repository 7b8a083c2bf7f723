// Stand-in for the com.zenvitec SDK's core (absent): the app id, the auth manager and the event dispatchers.
package com.zenvitec.buzzad.benefit.core;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.GetUserContextUsecase;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;
import com.zenvitec.buzzad.benefit.core.video.VideoEventDispatcher;
import com.zenvitec.lib.header.HeaderBuilder;

public class BuzzAdBenefitCore {
    /** The SDK's server is stood in for on this machine (stub.ads.LocalAdSource); this address is never reached. */
    private static final String BASE_URL = "http://localhost/";

    private final Context applicationContext;
    private final String appId;
    private final DataStore dataStore;
    private final AuthManager authManager;
    private final VersionContext versionContext;
    private final GetUserContextUsecase getUserContextUsecase;
    private final SetPointInfoUsecase setPointInfoUsecase;
    private final HeaderBuilder headerBuilder;
    private final CampaignEventDispatcher campaignEventDispatcher;
    private final VideoEventDispatcher videoEventDispatcher;

    public BuzzAdBenefitCore(Context applicationContext, String appId, DataStore dataStore,
                             AuthManager authManager, VersionContext versionContext,
                             GetUserContextUsecase getUserContextUsecase, SetPointInfoUsecase setPointInfoUsecase,
                             HeaderBuilder headerBuilder, CampaignEventDispatcher campaignEventDispatcher,
                             VideoEventDispatcher videoEventDispatcher) {
        this.applicationContext = applicationContext;
        this.appId = appId;
        this.dataStore = dataStore;
        this.authManager = authManager;
        this.versionContext = versionContext;
        this.getUserContextUsecase = getUserContextUsecase;
        this.setPointInfoUsecase = setPointInfoUsecase;
        this.headerBuilder = headerBuilder;
        this.campaignEventDispatcher = campaignEventDispatcher;
        this.videoEventDispatcher = videoEventDispatcher;
    }

    /** The lottery API's base URL (the local ad source answers its requests here). */
    public static String getLotteryUrl() {
        return BASE_URL;
    }

    public static String getBaseUrl() {
        return BASE_URL;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getAppId() {
        return appId;
    }

    public AuthManager getAuthManager() {
        return authManager;
    }

    public UserProfile getUserProfile() {
        return authManager.getUserProfile();
    }

    public CampaignEventDispatcher getCampaignEventDispatcher() {
        return campaignEventDispatcher;
    }

    public VideoEventDispatcher getVideoEventDispatcher() {
        return videoEventDispatcher;
    }
}
