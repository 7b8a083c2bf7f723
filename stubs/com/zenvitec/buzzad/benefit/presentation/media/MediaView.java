// Stand-in for the com.zenvitec SDK's media view (absent): shows the creative's image (its placeholder colour), or
// for a video creative a BuzzVideoView that VideoPlayManager plays while it is on screen. The video's events, reward
// and landing go through the SDK's core as the native ad's do.
package com.zenvitec.buzzad.benefit.presentation.media;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher;
import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.core.models.CreativeVastVideo;
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;
import com.zenvitec.buzzad.benefit.presentation.video.StateBuilder;
import com.zenvitec.buzzad.benefit.presentation.video.VideoPlayManager;
import com.zenvitec.buzzad.benefit.presentation.video.VideoStatus;
import com.zenvitec.buzzvideo.BuzzVideoView;
import com.zenvitec.buzzvideo.auth.DefaultVideoAuthManager;
import com.zenvitec.buzzvideo.domain.RequestClickAndFetchVideoItemUsecase;

import io.reactivex.Completable;
import io.reactivex.Single;

public class MediaView extends FrameLayout implements VideoPlayManager.VideoController {
    private NativeAd nativeAd;
    private BuzzVideoView buzzVideoView;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCreative(Creative creative) {
        removeAllViews();
        buzzVideoView = null;
        if (creative instanceof CreativeVastVideo) {
            buzzVideoView = createVideoView((CreativeVastVideo) creative);
            addView(buzzVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (isAttachedToWindow()) {
                registerVideoController();
            }
        } else if (creative != null) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(new ColorDrawable(creative.getBackgroundColor()));
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Kept for the video's playback events; an image creative has none. */
    private com.zenvitec.buzzad.benefit.presentation.video.VideoEventListener videoEventListener;

    public void setVideoEventListener(com.zenvitec.buzzad.benefit.presentation.video.VideoEventListener listener) {
        this.videoEventListener = listener;
    }

    /** The ad whose creative this view shows (set by NativeAdView). */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public BuzzVideoView getBuzzVideoView() {
        return buzzVideoView;
    }

    private BuzzVideoView createVideoView(CreativeVastVideo creative) {
        return new BuzzVideoView(getContext(),
                StateBuilder.INSTANCE.buildFromVastCreative(creative, null, new VideoStatus(), null),
                campaignId -> requestReward(),
                new RequestClickAndFetchVideoItemUsecase(),
                (campaignId, event) -> nativeAd == null ? Completable.complete()
                        : dispatcher().dispatchEvent(event, nativeAd.getUnitId(), nativeAd.getAd()),
                (context, url) -> BuzzAdBenefitBase.getInstance().getLauncher()
                        .launch(context, new LaunchInfo(url, nativeAd == null ? null : nativeAd.getAd())),
                null,
                () -> true,
                new DefaultVideoAuthManager());
    }

    /** A watched video asks the reward server as a tapped reward ad does. */
    private Single<Boolean> requestReward() {
        NativeAd ad = nativeAd;
        if (ad == null || ad.getAvailableReward() <= 0) {
            return Single.just(false);
        }
        return dispatcher().requestReward(ad.getUnitId(), ad.getAd()).map(result -> {
            boolean participated = result == RewardResult.SUCCESS || result == RewardResult.ALREADY_PARTICIPATED;
            if (participated) {
                ad.markAsParticipated();
            }
            return participated;
        });
    }

    private static CampaignEventDispatcher dispatcher() {
        return BuzzAdBenefitBase.getInstance().core.getCampaignEventDispatcher();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (buzzVideoView != null) {
            registerVideoController();
        }
    }

    /** VideoPlayManager plays the video once this view is on screen. */
    private void registerVideoController() {
        VideoPlayManager.getInstance().registerController(this);
        post(() -> VideoPlayManager.getInstance().onVideoControllerVisibilityChanged(isShown(), this));
    }

    @Override
    protected void onDetachedFromWindow() {
        VideoPlayManager.getInstance().unregisterController(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean play() {
        if (buzzVideoView == null) {
            return false;
        }
        VideoPlayManager.getInstance().pauseOthers(this);
        VideoPlayManager.getInstance().updateLastPlayController(this);
        return buzzVideoView.autoPlayVideoIfNotLanded();
    }

    @Override
    public void pause() {
        if (buzzVideoView != null) {
            buzzVideoView.updateVisibilityIfNotLanded(false);
            buzzVideoView.pauseVideoIfNotLanded();
        }
    }

    @Override
    public void update() {
        if (buzzVideoView != null) {
            buzzVideoView.updateVisibilityIfNotLanded(true);
        }
    }

    @Override
    public boolean isPlaying() {
        return buzzVideoView != null && buzzVideoView.isVideoPlaying();
    }

    @Override
    public boolean isFinished() {
        return buzzVideoView != null && buzzVideoView.isVideoFinished();
    }
}
