// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.header.ProfileFeedHeaderViewAdapter of the com.zenvitec
// SDK (absent): a banner asking for the user's profile; a tap opens the profile form, which closes the banner.
package com.zenvitec.buzzad.benefit.presentation.feed.header;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.profile.presentation.ProfileFormViewManager;

public class ProfileFeedHeaderViewAdapter implements FeedHeaderViewAdapter {
    public interface OnProfileBannerClosedListener {
        void onClosed();
    }

    private final String unitId;
    private final OnProfileBannerClosedListener listener;

    public ProfileFeedHeaderViewAdapter(String unitId, OnProfileBannerClosedListener listener) {
        this.unitId = unitId;
        this.listener = listener;
    }

    @Override
    public View onCreateView(Context context, ViewGroup parent) {
        TextView view = new TextView(context);
        view.setText(R.string.bz_feed_profile_banner);
        view.setOnClickListener(v -> new ProfileFormViewManager(context, unitId).launchProfileForm(closed -> {
            listener.onClosed();
            return kotlin.Unit.INSTANCE;
        }));
        return view;
    }

    @Override
    public void onBindView(View view, int reward) {
    }

    @Override
    public void onDestroyView() {
    }
}
