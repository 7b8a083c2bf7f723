// Stand-in for the com.zenvitec SDK's native ad view (absent): counts the impression (server and BI) once the bound
// ad is on screen;
// a tap on a clickable view goes through the SDK's click command, opens the landing with the SDK's launcher and,
// for an ad with a reward, asks the reward server and reports the result.
package com.zenvitec.buzzad.benefit.presentation.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.zenvitec.buzzad.benefit.BenefitBI;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.anonymous.IsAnonymousUsecase;
import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher;
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo;
import com.zenvitec.buzzad.benefit.presentation.click.ExternalAuthClickCommandFactory;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.overlay.presentation.NativeToFeedOverlayView;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;
import com.zenvitec.lib.BuzzLog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class NativeAdView extends FrameLayout {
    public interface OnNativeAdEventListener {
        void onImpressed(NativeAdView nativeAdView, NativeAd nativeAd);

        void onClicked(NativeAdView nativeAdView, NativeAd nativeAd);

        void onRewardRequested(NativeAdView nativeAdView, NativeAd nativeAd);

        void onRewarded(NativeAdView nativeAdView, NativeAd nativeAd, RewardResult rewardResult);

        void onParticipated(NativeAdView nativeAdView, NativeAd nativeAd);
    }

    private static final String TAG = "NativeAdView";
    private final List<OnNativeAdEventListener> listeners = new ArrayList<>();
    private NativeAd nativeAd;
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnNativeAdEventListener(OnNativeAdEventListener listener) {
        listeners.add(listener);
    }

    public void setClickableViews(List<View> clickableViews) {
        for (View view : clickableViews) {
            if (view != null) {
                view.setOnClickListener(v -> performAdClick());
            }
        }
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    /** The impression is checked after the caller has added its listeners. A native-to-feed overlay anywhere in this view gets the ad. */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        if (mediaView != null) {
            mediaView.setNativeAd(nativeAd);
        }
        handToOverlays(this, nativeAd);
        post(this::checkImpression);
    }

    private static void handToOverlays(ViewGroup group, NativeAd nativeAd) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NativeToFeedOverlayView) {
                ((NativeToFeedOverlayView) child).updateNativeAd(nativeAd);
            } else if (child instanceof ViewGroup) {
                handToOverlays((ViewGroup) child, nativeAd);
            }
        }
    }

    private void checkImpression() {
        if (nativeAd == null || nativeAd.isImpressed()) {
            return;
        }
        if (isShown()) {
            impress();
            return;
        }
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                checkImpression();
            }
        });
    }

    private void impress() {
        NativeAd ad = nativeAd;
        ad.markAsImpressed();
        BenefitBI.trackEvent(ad.getUnitId(), "impression", "native_ad", null);
        dispatcher().dispatchImpression(ad.getUnitId(), ad.getAd())
                .subscribe(() -> { }, e -> BuzzLog.e(TAG, e));
        for (OnNativeAdEventListener listener : new ArrayList<>(listeners)) {
            listener.onImpressed(this, ad);
        }
    }

    /** A click that a network SDK's own view took: counted as a tap on the ad. */
    public void onSdkAdClicked() {
        performAdClick();
    }

    private void performAdClick() {
        NativeAd ad = nativeAd;
        if (ad == null) {
            return;
        }
        new ExternalAuthClickCommandFactory(new IsAnonymousUsecase())
                .with(getContext(), ad.getUnitId())
                .getClickCommand(() -> onClickContinued(ad))
                .execute();
    }

    private void onClickContinued(NativeAd ad) {
        ad.markAsClicked();
        BenefitBI.trackEvent(ad.getUnitId(), "click", "native_ad", null);
        dispatcher().dispatchClick(ad.getUnitId(), ad.getAd()).subscribe(() -> { }, e -> BuzzLog.e(TAG, e));
        BuzzAdBenefitBase.getInstance().getLauncher()
                .launch(getContext(), new LaunchInfo(ad.getAd().getCreative().getClickUrl(), ad.getAd()));
        for (OnNativeAdEventListener listener : new ArrayList<>(listeners)) {
            listener.onClicked(this, ad);
        }
        if (ad.getAvailableReward() > 0) {
            requestReward(ad);
        }
    }

    private void requestReward(NativeAd ad) {
        for (OnNativeAdEventListener listener : new ArrayList<>(listeners)) {
            listener.onRewardRequested(this, ad);
        }
        dispatcher().requestReward(ad.getUnitId(), ad.getAd())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onRewardResult(ad, result), e -> BuzzLog.e(TAG, e));
    }

    /** The listeners hear the result while the ad still offers its reward; then a success or an earlier participation
     *  marks the ad as taken part in; a failure leaves it open. */
    private void onRewardResult(NativeAd ad, RewardResult result) {
        boolean participated = result == RewardResult.SUCCESS || result == RewardResult.ALREADY_PARTICIPATED;
        for (OnNativeAdEventListener listener : new ArrayList<>(listeners)) {
            listener.onRewarded(this, ad, result);
        }
        if (participated) {
            ad.markAsParticipated();
            for (OnNativeAdEventListener listener : new ArrayList<>(listeners)) {
                listener.onParticipated(this, ad);
            }
        }
    }

    private static CampaignEventDispatcher dispatcher() {
        return BuzzAdBenefitBase.getInstance().core.getCampaignEventDispatcher();
    }
}
