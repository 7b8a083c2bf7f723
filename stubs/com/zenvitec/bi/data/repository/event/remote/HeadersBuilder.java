// Stand-in for the com.zenvitec BI library's event request headers (absent).
package com.zenvitec.bi.data.repository.event.remote;

import com.zenvitec.bi.entity.AppInfo;

import java.util.HashMap;
import java.util.Map;

public class HeadersBuilder {
    public Map<String, String> getHeaders(AppInfo appInfo) {
        Map<String, String> headers = new HashMap<>();
        if (appInfo != null) {
            headers.put("Buzz-App-ID", appInfo.getAppId());
        }
        return headers;
    }
}
