// Stand-in for the com.zenvitec SDK's feed handler (absent): preloads the feed unit's first ad through the native ad
// loader and opens the feed screen (FeedBottomSheetActivity, started by name) with the entry point. Made by the feed
// component, it gets the feed's config, managers and total reward use case injected.
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.network.ApiException;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader;
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint;

public class FeedHandler {
    public static final String FEED_ACTIVITY = "com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetActivity";

    public interface FeedPreloadListener {
        void onPreloaded();

        void onError(AdError error);
    }

    private final Context context;
    private final String unitId;
    private NativeAd firstNativeAd;
    private boolean preloading;
    FeedConfig feedConfig;
    com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager privacyPolicyManager;
    com.zenvitec.buzzad.benefit.core.unit.UnitManager unitManager;
    String appId;
    FeedItemLoaderManager feedItemLoaderManager;
    com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase totalRewardUseCase;

    public FeedHandler(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public FeedHandler(FeedConfig feedConfig, com.zenvitec.buzzad.benefit.core.unit.UnitManager unitManager, String appId,
                       com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager privacyPolicyManager) {
        this(null, feedConfig.getUnitId());
        this.feedConfig = feedConfig;
        this.unitManager = unitManager;
        this.appId = appId;
        this.privacyPolicyManager = privacyPolicyManager;
    }

    /** A preload while another is pending fails with WAITING_FOR_RESPONSE. */
    public void preload(FeedPreloadListener listener) {
        if (preloading) {
            listener.onError(new AdError(ApiException.ErrorType.WAITING_FOR_RESPONSE));
            return;
        }
        preloading = true;
        new NativeAdLoader(unitId).loadAd(new NativeAdLoader.OnAdLoadedListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                firstNativeAd = nativeAd;
                preloading = false;
                listener.onPreloaded();
            }

            @Override
            public void onLoadError(AdError adError) {
                preloading = false;
                listener.onError(adError);
            }
        });
    }

    /** The preloaded ads: the first one only. */
    public int getAdsSize() {
        return firstNativeAd == null ? 0 : 1;
    }

    /** No article source here. */
    public int getArticlesSize() {
        return 0;
    }

    public com.zenvitec.buzzad.benefit.presentation.article.NativeArticle getFirstNativeArticle() {
        return null;
    }

    /** The reward the feed's loaded ads offer (the preloaded ad's when no feed items were loaded through the component). */
    public int getTotalReward() {
        if (totalRewardUseCase != null) {
            return totalRewardUseCase.invoke();
        }
        return firstNativeAd == null ? 0 : firstNativeAd.getAvailableReward();
    }

    public NativeAd getFirstNativeAd() {
        return firstNativeAd;
    }

    /** The feed screen gets the FeedConfig the host registered for this unit (a default one without). */
    public void startFeedActivity(Context context, EntryPoint entryPoint) {
        FeedConfig config = BuzzAdBenefitBase.getInstance().getConfig().getUnitConfig(unitId, FeedConfig.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(FEED_ACTIVITY + ".EXTRA_ENTRY_POINT", entryPoint);
        Intent intent = new Intent().setClassName(context, FEED_ACTIVITY)
                .putExtra(FEED_ACTIVITY + ".EXTRA_FEED_CONFIG", config != null ? config : new FeedConfig.Builder(context, unitId).build())
                .putExtra(FEED_ACTIVITY + ".EXTRA_BUNDLE", bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
