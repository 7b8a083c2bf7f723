// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.navigation.FeedNavigator of the com.zenvitec SDK (absent):
// the pages the feed's settings open: the inquiry page and the point history (its address from the point server,
// stub.ads.LocalAdSource "zenvitec-point", field "history_url").
package com.zenvitec.buzzad.benefit.presentation.feed.navigation;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo;
import com.zenvitec.buzzad.benefit.util.InquiryManager;

import stub.ads.LocalAdSource;

public class FeedNavigator {
    public void showInquiryPage(Context context, String unitId) {
        InquiryManager.showInquiryPage(context, unitId);
    }

    public void openNaverpayPointHistoryPage(Context context) {
        LocalAdSource.Answer answer = LocalAdSource.request("zenvitec-point", "");
        String url = answer == null ? "" : answer.entry.optString("history_url", "");
        if (!url.isEmpty()) {
            BuzzAdBenefitBase.getInstance().getLauncher().launch(context, new LaunchInfo(url, null));
        }
    }
}
