// Stand-in for the com.zenvitec SDK's push config request parameters (absent): app and user as query values.
package com.zenvitec.buzzad.benefit.presentation.notification.data.source.remote;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.models.UserProfile;

import java.util.HashMap;
import java.util.Map;

public class PushParams {
    private final Context context;
    private final String appId;
    private final UserProfile userProfile;

    public PushParams(Context context, String appId, UserProfile userProfile) {
        this.context = context;
        this.appId = appId;
        this.userProfile = userProfile;
    }

    public Map<String, String> toMap() {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("package", context.getPackageName());
        if (userProfile != null && userProfile.getUserId() != null) {
            params.put("user_id", userProfile.getUserId());
        }
        return params;
    }
}
