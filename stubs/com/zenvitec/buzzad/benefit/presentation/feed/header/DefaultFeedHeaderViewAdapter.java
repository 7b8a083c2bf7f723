// Stand-in for the com.zenvitec SDK's default feed header (absent): the total reward the feed's ads still offer.
package com.zenvitec.buzzad.benefit.presentation.feed.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public class DefaultFeedHeaderViewAdapter implements FeedHeaderViewAdapter {
    @Override
    public View onCreateView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.bz_view_feed_header, parent, false);
    }

    @Override
    public void onBindView(View view, int reward) {
        ((TextView) view.findViewById(R.id.totalRewardText))
                .setText(view.getContext().getString(R.string.bz_feed_header_total_reward, reward));
    }

    @Override
    public void onDestroyView() {
    }
}
