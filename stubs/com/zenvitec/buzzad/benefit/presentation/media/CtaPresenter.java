// Stand-in for the com.zenvitec SDK's call-to-action presenter (absent): the reward still to be had before the
// call to action, or that the user has taken part.
package com.zenvitec.buzzad.benefit.presentation.media;

import android.view.View;

import com.zenvitec.buzzad.benefit.nativead.R;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

public class CtaPresenter {
    private final CtaView ctaView;

    public CtaPresenter(CtaView ctaView) {
        this.ctaView = ctaView;
    }

    public void bind(NativeAd nativeAd) {
        int reward = nativeAd.getAvailableReward();
        if (nativeAd.isParticipated()) {
            ctaView.getCtaTextView().setText(R.string.bz_cta_participated);
            ctaView.showRewardImage(CtaView.ImageType.Participated);
        } else if (reward > 0) {
            ctaView.getCtaTextView().setText(ctaView.getContext().getString(R.string.bz_cta_reward, reward,
                    nativeAd.getAd().getCallToAction()));
            ctaView.showRewardImage(CtaView.ImageType.Default);
        } else {
            ctaView.getCtaTextView().setText(nativeAd.getAd().getCallToAction());
            ctaView.getRewardImageView().setVisibility(View.GONE);
        }
    }
}
