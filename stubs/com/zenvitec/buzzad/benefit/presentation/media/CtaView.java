// Stand-in for the com.zenvitec SDK's call-to-action view (absent): a reward icon and the call-to-action text.
package com.zenvitec.buzzad.benefit.presentation.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.nativead.R;

public class CtaView extends LinearLayout {
    public enum ImageType {
        Default,
        Participated
    }

    private final ImageView rewardImageView;
    private final TextView ctaTextView;

    public CtaView(Context context) {
        this(context, null);
    }

    public CtaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        rewardImageView = new ImageView(context);
        rewardImageView.setVisibility(GONE);
        ctaTextView = new TextView(context);
        addView(rewardImageView);
        addView(ctaTextView);
    }

    private Drawable rewardDrawable;
    private Drawable participatedDrawable;

    public TextView getCtaTextView() {
        return ctaTextView;
    }

    public ImageView getRewardImageView() {
        return rewardImageView;
    }

    public void setCallToActionText(String text) {
        ctaTextView.setText(text);
    }

    public void setRewardText(String text) {
        ctaTextView.setText(text);
    }

    /** The images shown for a reward still to be had and after taking part; null keeps the default. */
    public void setRewardImageDrawable(Drawable rewardDrawable, Drawable participatedDrawable) {
        this.rewardDrawable = rewardDrawable;
        this.participatedDrawable = participatedDrawable;
    }

    public void showRewardImage(ImageType imageType) {
        Drawable custom = imageType == ImageType.Participated ? participatedDrawable : rewardDrawable;
        if (custom != null) {
            rewardImageView.setImageDrawable(custom);
        } else {
        rewardImageView.setImageResource(imageType == ImageType.Participated
                ? R.drawable.bz_ic_reward_participated : R.drawable.bz_ic_reward);
        }
        rewardImageView.setVisibility(View.VISIBLE);
    }
}
