/*
 * Default ad preview that inflates its layout into itself, then fills the title with the reward
 * and the description with the remaining seconds, both from formatted string resources.
 */
package com.zenvitec.buzzad.benefit.pop.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.pop.R;

public class DefaultPopAdMessageView extends PopAdMessageView {
    public TextView titleView;
    public TextView descriptionView;

    public DefaultPopAdMessageView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.bz_view_ad_message, this);
        titleView = findViewById(R.id.textTitle);
        descriptionView = findViewById(R.id.textDescription);
    }

    @Override
    public int getDurationInSeconds() {
        return DEFAULT_DURATION_IN_SECOND;
    }

    @Override
    public String getMessage() {
        return titleView.getText().toString();
    }

    @Override
    public void updateView(int reward, int durationInSeconds) {
        // Called by setReward and on each countdown tick, so the description shows the seconds
        // left while the title keeps the reward.
        titleView.setText(getContext().getString(R.string.bz_pop_message_view_title, reward));
        descriptionView.setText(getContext().getString(R.string.bz_pop_message_view_description, durationInSeconds));
    }
}
