// Stand-in for the com.zenvitec SDK's privacy policy local data source (absent): the consent in the SDK's preferences.
package com.zenvitec.buzzad.benefit.privacy.data.source;

import android.content.SharedPreferences;

public class PrivacyPolicyLocalDataSource {
    private static final String KEY_ACCEPTED = "privacy_policy_accepted";
    private final SharedPreferences preferences;

    public PrivacyPolicyLocalDataSource(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isAccepted() {
        return preferences.getBoolean(KEY_ACCEPTED, false);
    }

    public void setAccepted(boolean accepted) {
        preferences.edit().putBoolean(KEY_ACCEPTED, accepted).apply();
    }
}
