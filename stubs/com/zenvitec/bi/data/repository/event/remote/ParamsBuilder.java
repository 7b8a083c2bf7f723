// Stand-in for the com.zenvitec BI library's event request parameters (absent): the sending app.
package com.zenvitec.bi.data.repository.event.remote;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder {
    private final Context context;

    public ParamsBuilder(Context context) {
        this.context = context;
    }

    /** The version of the event format. */
    public int getVersion() {
        return 1;
    }

    public Map<String, Object> build() {
        Map<String, Object> params = new HashMap<>();
        params.put("package", context.getPackageName());
        params.put("os", "android");
        return params;
    }
}
