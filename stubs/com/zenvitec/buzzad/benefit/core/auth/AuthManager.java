// Stand-in for the com.zenvitec SDK's auth manager (absent): the user profile and whether a user session exists; a
// profile with a user id makes the session ready (SessionReadyBroadcastManager's broadcast).
package com.zenvitec.buzzad.benefit.core.auth;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.ClearUserContextUsecase;
import com.zenvitec.buzzad.benefit.util.SessionReadyBroadcastManager;
import com.zenvitec.lib.session.domain.SessionUseCase;

import retrofit2.Retrofit;

public class AuthManager extends BuzzAdSessionRepository {
    private final Context context;
    private final String appId;
    private final DataStore dataStore;
    private final ClearUserContextUsecase clearUserContextUsecase;
    private final SessionUseCase sessionUseCase;
    private final LoadAdIdUseCase loadAdIdUseCase;
    private final Retrofit retrofit;
    private UserProfile userProfile;

    public AuthManager(Context context, String appId, DataStore dataStore,
                       ClearUserContextUsecase clearUserContextUsecase, SessionUseCase sessionUseCase,
                       LoadAdIdUseCase loadAdIdUseCase, Retrofit retrofit) {
        this.context = context;
        this.appId = appId;
        this.dataStore = dataStore;
        this.clearUserContextUsecase = clearUserContextUsecase;
        this.sessionUseCase = sessionUseCase;
        this.loadAdIdUseCase = loadAdIdUseCase;
        this.retrofit = retrofit;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
        if (hasSession()) {
            new SessionReadyBroadcastManager().sendSessionReadyBroadcast(context);
        }
    }

    /** No server here: the session's token is its user id, null without a session. */
    public String getAuthToken() {
        return hasSession() ? userProfile.getUserId() : null;
    }

    /** A session exists once the app has named its user. */
    public boolean hasSession() {
        return userProfile != null && userProfile.getUserId() != null;
    }
}
