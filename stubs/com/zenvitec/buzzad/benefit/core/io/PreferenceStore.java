// Stand-in for the com.zenvitec SDK's preference-backed store (absent): the DataStore of an app id.
package com.zenvitec.buzzad.benefit.core.io;

import android.content.Context;

public class PreferenceStore extends DataStore {
    public PreferenceStore(Context context, String appId) {
        super(context, appId);
    }
}
