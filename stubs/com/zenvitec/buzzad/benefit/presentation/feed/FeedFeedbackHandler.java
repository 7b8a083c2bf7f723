// Stand-in for the com.zenvitec SDK's feed feedback handler (absent): the base reward notice shown at the top of the
// feed, and the bridge point sheet opened when the reward went to bridge points.
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.presentation.bridgepoint.BridgePointBottomSheetFragmentProvider;
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheet;

public class FeedFeedbackHandler {
    public View getBaseRewardNotificationView(Activity activity, int baseReward) {
        TextView view = new TextView(activity);
        view.setText(activity.getString(R.string.bz_feed_base_reward_received, baseReward));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void onBridgePointBaseRewardReceived(Context context, int baseReward) {
        ZenvitecBottomSheet.startActivity(context, BridgePointBottomSheetFragmentProvider.class, null);
    }
}
