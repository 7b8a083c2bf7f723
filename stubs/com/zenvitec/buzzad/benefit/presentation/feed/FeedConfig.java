// Stand-in for the com.zenvitec SDK's feed unit configuration (absent): the feed's unit id, which parts it shows, its
// colours, the units of its banner and exit interstitial, and the adapters that draw it (defaults unless the host
// names its own header or toolbar class).
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.config.UnitConfig;
import com.zenvitec.buzzad.benefit.presentation.Launcher;
import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdsAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.ad.DefaultAdsAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.ad.DefaultCpsAdsAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.article.ArticlesAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.article.DefaultArticlesAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.error.FeedErrorViewHolder;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowPopButtonHandler;
import com.zenvitec.buzzad.benefit.presentation.feed.header.DefaultFeedHeaderViewAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.header.FeedHeaderViewAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.BuzzToolbarHolder;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.FeedToolbarHolder;

import java.io.Serializable;
import java.util.List;

public class FeedConfig implements Serializable, UnitConfig {
    private static final long serialVersionUID = 1L;

    private final String unitId;
    private boolean tabUiEnabled = true;
    private boolean filterUiEnabled = true;
    private boolean autoLoadingEnabled = true;
    private boolean articlesEnabled = true;
    private boolean htmlTypeEnabled;
    private boolean imageTypeEnabled = true;
    private boolean profileBannerEnabled;
    private String bannerUnitId;
    private String exitInterstitialUnitId;
    private List<String> articleCategories;
    private Class<? extends FeedHeaderViewAdapter> headerViewAdapterClass = DefaultFeedHeaderViewAdapter.class;
    private Class<? extends FeedToolbarHolder> toolbarHolderClass = BuzzToolbarHolder.class;
    private transient Launcher launcher;

    private FeedConfig(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    public boolean isTabUiEnabled() {
        return tabUiEnabled;
    }

    public boolean isFilterUiEnabled() {
        return filterUiEnabled;
    }

    public boolean isAutoLoadingEnabled() {
        return autoLoadingEnabled;
    }

    public boolean isArticlesEnabled() {
        return articlesEnabled;
    }

    public boolean isHtmlTypeEnabled() {
        return htmlTypeEnabled;
    }

    public boolean isImageTypeEnabled() {
        return imageTypeEnabled;
    }

    public boolean isProfileBannerEnabled() {
        return profileBannerEnabled;
    }

    /** Colour resource ids; null keeps the theme's colours. */
    public Integer getFilterTextSelectedColor() {
        return null;
    }

    public Integer getFilterTextDefaultColor() {
        return null;
    }

    public Integer getFilterBackgroundSelectedColor() {
        return null;
    }

    public Integer getFilterBackgroundDefaultColor() {
        return null;
    }

    public Integer getTabSelectedColor() {
        return null;
    }

    public Integer getTabDefaultColor() {
        return null;
    }

    public Integer getTabBackgroundResId() {
        return null;
    }

    /** Null keeps the default tab labels. */
    public String[] getTabTextArray() {
        return null;
    }

    public String getBannerUnitId() {
        return bannerUnitId;
    }

    public String getExitInterstitialUnitId() {
        return exitInterstitialUnitId;
    }

    /** Null asks for articles of every category. */
    public List<String> getArticleCategories() {
        return articleCategories;
    }

    @Override
    public Launcher getLauncher() {
        return launcher != null ? launcher : BuzzAdBenefitBase.getInstance().getLauncher();
    }

    public FeedFeedbackHandler buildFeedFeedbackHandler() {
        return new FeedFeedbackHandler();
    }

    /** Null keeps the feed's default error view. */
    public FeedErrorViewHolder buildFeedErrorViewHolder() {
        return null;
    }

    public AdsAdapter<AdsAdapter.NativeAdViewHolder> buildAdsAdapter() {
        return new DefaultAdsAdapter();
    }

    public AdsAdapter<AdsAdapter.NativeAdViewHolder> buildCpsAdsAdapter() {
        return new DefaultCpsAdsAdapter();
    }

    public ArticlesAdapter<?> buildArticlesAdapter() {
        return new DefaultArticlesAdapter();
    }

    public FeedHeaderViewAdapter buildHeaderViewAdapter() {
        return newInstance(headerViewAdapterClass);
    }

    public OptInAndShowPopButtonHandler buildOptInAndShowPopButtonHandler() {
        return new OptInAndShowPopButtonHandler();
    }

    public FeedToolbarHolder buildFeedToolbarHolder() {
        return newInstance(toolbarHolderClass);
    }

    private static <T> T newInstance(Class<? extends T> type) {
        try {
            return type == null ? null : type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + type, e);
        }
    }

    public static class Builder {
        private final FeedConfig config;

        public Builder(Context context, String unitId) {
            config = new FeedConfig(unitId);
        }

        public Builder tabUiEnabled(boolean enabled) {
            config.tabUiEnabled = enabled;
            return this;
        }

        public Builder filterUiEnabled(boolean enabled) {
            config.filterUiEnabled = enabled;
            return this;
        }

        public Builder autoLoadingEnabled(boolean enabled) {
            config.autoLoadingEnabled = enabled;
            return this;
        }

        public Builder articlesEnabled(boolean enabled) {
            config.articlesEnabled = enabled;
            return this;
        }

        public Builder htmlTypeEnabled(boolean enabled) {
            config.htmlTypeEnabled = enabled;
            return this;
        }

        public Builder profileBannerEnabled(boolean enabled) {
            config.profileBannerEnabled = enabled;
            return this;
        }

        public Builder bannerUnitId(String unitId) {
            config.bannerUnitId = unitId;
            return this;
        }

        public Builder exitInterstitialUnitId(String unitId) {
            config.exitInterstitialUnitId = unitId;
            return this;
        }

        public Builder articleCategories(List<String> categories) {
            config.articleCategories = categories;
            return this;
        }

        public Builder feedHeaderViewAdapterClass(Class<? extends FeedHeaderViewAdapter> type) {
            config.headerViewAdapterClass = type;
            return this;
        }

        public Builder feedToolbarHolderClass(Class<? extends FeedToolbarHolder> type) {
            config.toolbarHolderClass = type;
            return this;
        }

        public Builder launcher(Launcher launcher) {
            config.launcher = launcher;
            return this;
        }

        public FeedConfig build() {
            return config;
        }
    }
}
