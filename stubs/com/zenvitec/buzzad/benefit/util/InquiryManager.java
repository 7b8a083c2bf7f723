// Stand-in for the com.zenvitec SDK's inquiry page opener (absent): opens the unit's inquiry page, whose address its
// server gives (stub.ads.LocalAdSource, "zenvitec-feed", field "inquiry_url"), with the SDK's launcher.
package com.zenvitec.buzzad.benefit.util;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo;
import com.zenvitec.lib.BuzzLog;

import stub.ads.LocalAdSource;

public final class InquiryManager {
    private InquiryManager() {
    }

    public static void showInquiryPage(Context context, String unitId) {
        LocalAdSource.Answer answer = LocalAdSource.request("zenvitec-feed", unitId);
        String url = answer == null ? "" : answer.entry.optString("inquiry_url", "");
        if (url.isEmpty()) {
            BuzzLog.w("InquiryManager", "No inquiry page for unit " + unitId);
            return;
        }
        BuzzAdBenefitBase.getInstance().getLauncher().launch(context, new LaunchInfo(url, null));
    }
}
