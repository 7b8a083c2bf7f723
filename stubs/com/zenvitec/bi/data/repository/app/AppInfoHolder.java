// Stand-in for the com.zenvitec BI library's app information holder interface (absent).
package com.zenvitec.bi.data.repository.app;

import com.zenvitec.bi.entity.AppInfo;

public interface AppInfoHolder {
    AppInfo getAppInfo();
}
