/*
 * Supplies ViewPager pages for a list of native ads, one inflated ad view per position.
 * instantiateItem builds a page through createPagerItem, attaches it and returns the view as its
 * own key, which isViewFromObject compares by identity and destroyItem removes. createPagerItem
 * fills CPS ads with a price block and other ads with a title and icon. It then binds the
 * creative, CTA, ticker and clickable views, plus a listener that rebinds the CTA and may request
 * a point-history message. An optional config from setConfig styles the CTA and text, and only
 * pages built after it is set pick it up.
 */
package buzz.interstitial.pager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.Product;
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader;
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderManager;
import com.zenvitec.buzzad.benefit.presentation.interstitial.InterstitialAdConfig;
import com.zenvitec.buzzad.benefit.presentation.interstitial.R;
import com.zenvitec.buzzad.benefit.presentation.media.CtaPresenter;
import com.zenvitec.buzzad.benefit.presentation.media.CtaView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.media.TickerView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class InterstitialPagerAdapter extends PagerAdapter {
    /**
     * A copy of the constructor's collection, so later changes by the caller do not alter
     * positions or getCount.
     */
    public final List<NativeAd> ads;
    /**
     * Null until setConfig; while null, bindCtaStyle keeps the layout's default styling.
     */
    public InterstitialAdConfig config;
    /**
     * May be null; both listener callbacks check it before use.
     */
    public ExtauthProviderManager extauthProviderManager;

    public InterstitialPagerAdapter(@NonNull Collection<NativeAd> ads, ExtauthProviderManager extauthProviderManager) {
        this.ads = new ArrayList<>(ads);
        this.extauthProviderManager = extauthProviderManager;
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // ViewPager passes positions in the range 0 to getCount() minus one, which index this list
        // directly.
        final NativeAd nativeAd = ads.get(position);
        final Context context = container.getContext();
        NativeAdView view = (NativeAdView) createPagerItem(context, nativeAd);
        container.addView(view);
        // The returned key is the page view itself; isViewFromObject and destroyItem depend on
        // this.
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public final View createPagerItem(@NonNull Context context, NativeAd nativeAd) {
        final Ad ad = nativeAd.getAd();
        // Inflated without a parent; instantiateItem adds it to the pager container.
        final NativeAdView view = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.bz_view_interstitial_ad_pager_item, null, false);
        final MediaView mediaView = view.findViewById(R.id.ad_media_view);
        final TextView descriptionTextView = view.findViewById(R.id.ad_description_text);
        final CtaView ctaView = view.findViewById(R.id.ad_cta_view);
        final TickerView tickerView = view.findViewById(R.id.ad_ticker_view);
        final TextView titleTextView = view.findViewById(R.id.ad_title_text);
        final ImageView iconImageView = view.findViewById(R.id.ad_icon_image);
        final View adTitleLayout = view.findViewById(R.id.adTitleLayout);
        final View cpsLayout = view.findViewById(R.id.cpsLayout);
        final TextView discountedPriceTextView = view.findViewById(R.id.discountedPriceText);
        final TextView priceTextView = view.findViewById(R.id.originalPriceText);
        final TextView percentageTextView = view.findViewById(R.id.discountPercentageText);
        final TextView categoryTextView = view.findViewById(R.id.categoryText);

        // Does nothing when config is null.
        bindCtaStyle(context, ctaView, titleTextView, descriptionTextView);

        // The revenue type is resolved from the ad's type name; only CPS selects the product price
        // layout.
        final AdRevenueType adRevenueType = AdRevenueType.getAdRevenueTypeFromName(ad.getRevenueType());

        if (AdRevenueType.CPS.equals(adRevenueType)) {
            adTitleLayout.setVisibility(View.GONE);
            cpsLayout.setVisibility(View.VISIBLE);
            final Product product = ad.getProduct();

            // With no product, the price and category views keep their layout defaults.
            if (product != null) {
                if (product.getDiscountedPrice() != null) {
                    // Strike-through is set whenever a discounted price exists; in the no-discount
                    // branch the struck view is emptied, so nothing struck shows.
                    priceTextView.setPaintFlags(priceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Example: price 10000 and discounted 7500 give (10000 - 7500) / 10000 * 100 =
                    // 25, shown as "25%". A discounted price equal to or above the price gives 0.
                    final int discountPercentage = product.getPrice() > product.getDiscountedPrice() ? Math.round(
                            (product.getPrice() - product.getDiscountedPrice().floatValue())
                                    / product.getPrice()
                                    * 100.0F) : 0;

                    if (discountPercentage > 0) {
                        discountedPriceTextView.setText(formatPrice(product.getDiscountedPrice().longValue()));
                        priceTextView.setText(formatPrice((long) product.getPrice()));
                        // Locale.ROOT keeps the digits plain, and %% prints a literal percent
                        // sign.
                        percentageTextView.setText(String.format(Locale.ROOT, "%d%%", discountPercentage));
                        percentageTextView.setVisibility(View.VISIBLE);
                    } else {
                        // With no real discount, the original price fills the main price slot and
                        // the percentage is hidden.
                        discountedPriceTextView.setText(formatPrice((long) product.getPrice()));
                        priceTextView.setText("");
                        percentageTextView.setVisibility(View.GONE);
                    }
                } else {
                    discountedPriceTextView.setText(formatPrice((long) product.getPrice()));
                    priceTextView.setText("");
                    percentageTextView.setVisibility(View.GONE);
                }
                categoryTextView.setText(product.getCategory());
                // The view is made visible only for a non-empty category; otherwise its visibility
                // stays as set in the layout.
                if (!TextUtils.isEmpty(product.getCategory())) {
                    categoryTextView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            titleTextView.setText(ad.getTitle());
            // Non-CPS ads show the title row with the icon loaded from the ad's icon URL.
            new BuzzImageLoader(titleTextView.getContext()).displayImage(ad.getIconUrl(), iconImageView);
        }
        // The creative and description are set for every revenue type.
        mediaView.setCreative(ad.getCreative());
        descriptionTextView.setText(ad.getDescription());

        // One presenter per page; the listener below captures it to rebind the CTA after
        // participation or a click.
        final CtaPresenter ctaPresenter = new CtaPresenter(ctaView);
        ctaPresenter.bind(nativeAd);
        tickerView.bind(view, nativeAd);

        // Only the CTA, media, title and description views are registered as clickable; the icon
        // and price block are not.
        final List<View> clickableViews = new ArrayList<>();
        clickableViews.add(ctaView);
        clickableViews.add(mediaView);
        clickableViews.add(titleTextView);
        clickableViews.add(descriptionTextView);

        view.setMediaView(mediaView);
        view.setClickableViews(clickableViews);
        view.setNativeAd(nativeAd);
        // Impression and reward callbacks do nothing here; only participation and clicks update
        // the page.
        view.addOnNativeAdEventListener(new NativeAdView.OnNativeAdEventListener() {
            @Override
            public void onImpressed(NativeAdView view, NativeAd ad) {

            }

            @Override
            public void onRewardRequested(NativeAdView view, NativeAd ad) {

            }

            @Override
            public void onRewarded(NativeAdView view, NativeAd ad, RewardResult rewardResult) {

            }

            @Override
            public void onParticipated(NativeAdView view, NativeAd ad) {
                ctaPresenter.bind(ad);
                // The manager is optional, and the message is requested only when one was
                // supplied.
                if (getExtauthProviderManager(InterstitialPagerAdapter.this) != null) {
                    getExtauthProviderManager(InterstitialPagerAdapter.this).requestPointHistoryMessage(view, ad.getAd());
                }
            }

            @Override
            public void onClicked(NativeAdView view, NativeAd ad) {
                ctaPresenter.bind(ad);

                // A click requests the point-history message only for action-type ads, whereas
                // participation requests it for any ad.
                if (ad.getAd().isActionType() && (getExtauthProviderManager(InterstitialPagerAdapter.this) != null)) {
                    getExtauthProviderManager(InterstitialPagerAdapter.this).requestPointHistoryMessage(view, ad.getAd());
                }
            }
        });
        return view;
    }

    public final String formatPrice(long price) {
        // The default locale sets digit grouping, while the won sign stays fixed; 12500 becomes
        // "₩12,500" in locales that group with commas.
        return String.format(Locale.getDefault(), "₩%,d", price);
    }

    public final void bindCtaStyle(@NonNull Context context, @NonNull CtaView ctaView, @NonNull TextView adTitleTextView, @NonNull TextView adDescriptionTextView) {
        if (config == null || context == null) {
            return;
        }

        final Drawable bgDrawable = createCtaBackground(context, config.getCtaViewColorStateList());
        if (bgDrawable != null) {
            // setBackground exists from API 16; older releases fall back to the deprecated setter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ctaView.setBackground(bgDrawable);
            } else {
                //noinspection deprecation
                ctaView.setBackgroundDrawable(bgDrawable);
            }
        }

        if (config.getCtaViewTextColorStateList() != null) {
            ctaView.getCtaTextView().setTextColor(config.getCtaViewTextColorStateList());
        }
        Drawable ctaRewardDrawable = config.getCtaRewardDrawable();
        Drawable ctaParticipatedDrawable = config.getCtaParticipatedDrawable();

        // FIT_XY stretches the reward image to the view's bounds.
        ctaView.getRewardImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        // For each image, an explicit drawable from the config wins. Otherwise a resource id other
        // than -1 is loaded, and with neither the value passed is null.
        ctaView.setRewardImageDrawable(
                ctaRewardDrawable == null && config.getCtaRewardDrawableId() != -1 ? ContextCompat.getDrawable(context, config.getCtaRewardDrawableId()) : ctaRewardDrawable,
                ctaParticipatedDrawable == null && config.getCtaParticipatedDrawableId() != -1 ? ContextCompat.getDrawable(context, config.getCtaParticipatedDrawableId()) : ctaParticipatedDrawable);
        // Starts on the Default image until the presenter changes it.
        ctaView.showRewardImage(CtaView.ImageType.Default);

        // getTextColor is a color resource id with -1 meaning none; one resolved color is applied
        // to both the title and the description.
        if (config.getTextColor() != -1) {
            int color = ContextCompat.getColor(context, config.getTextColor());
            adTitleTextView.setTextColor(color);
            adDescriptionTextView.setTextColor(color);
        }
    }

    public final Drawable createCtaBackground(@NonNull Context context, ColorStateList colorStateList) {
        if (colorStateList == null || context == null) {
            return null;
        }

        final StateListDrawable drawable = new StateListDrawable();
        // The pressed state is added before the enabled one, and StateListDrawable picks the first
        // matching state. A pressed, enabled button therefore shows the pressed drawable.
        final GradientDrawable pressedDrawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.benefit_native_bg_cta_button_pressed);
        final int[] attrsPressed = {android.R.attr.state_pressed};
        // Takes the list's color for the pressed state, or the bundled pressed color when the list
        // has no entry for it.
        pressedDrawable.setColor(colorStateList.getColorForState(attrsPressed, ContextCompat.getColor(context, R.color.bz_cta_button_pressed)));
        drawable.addState(attrsPressed, pressedDrawable);

        final GradientDrawable normalDrawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.benefit_native_bg_cta_button_normal);
        final int[] attrsEnabled = {android.R.attr.state_enabled};
        // The enabled state is resolved the same way, falling back to the bundled enabled color.
        normalDrawable.setColor(colorStateList.getColorForState(attrsEnabled, ContextCompat.getColor(context, R.color.bz_cta_button_enabled)));
        drawable.addState(attrsEnabled, normalDrawable);
        return drawable;
    }

    public void setConfig(@NonNull InterstitialAdConfig config) {
        this.config = config;
    }

    /**
     * Reads the field on each call, so the listeners see the manager as it is when an event
     * arrives.
     */
    public static ExtauthProviderManager getExtauthProviderManager(InterstitialPagerAdapter adapter) {
        return adapter.extauthProviderManager;
    }
}
