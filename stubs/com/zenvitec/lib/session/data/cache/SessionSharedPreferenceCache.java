// Stand-in for the com.zenvitec SDK class SessionSharedPreferenceCache (absent): holds what it is built with.
package com.zenvitec.lib.session.data.cache;

import android.content.SharedPreferences;

public class SessionSharedPreferenceCache {
    private final SharedPreferences preferences;

    public SessionSharedPreferenceCache(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
