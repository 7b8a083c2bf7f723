package com.zenvitec;

import static com.zensatia.ads.mediation.MediationTest.adSource;
import static com.zensatia.ads.mediation.MediationTest.await;
import static com.zensatia.ads.mediation.MediationTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.presentation.bi.NativeEventTracker;
import com.zenvitec.buzzad.benefit.presentation.bridgepoint.BridgePointFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;
import com.zenvitec.buzzad.benefit.presentation.overlay.TimeUtils;
import com.zenvitec.buzzad.benefit.presentation.overlay.data.NativeToFeedOverlayLocalDataSource;
import com.zenvitec.buzzad.benefit.presentation.overlay.data.NativeToFeedOverlayRepositoryImpl;
import com.zenvitec.buzzad.benefit.presentation.overlay.domain.NativeToFeedOverlayUseCase;
import com.zenvitec.buzzad.benefit.presentation.overlay.presentation.NativeToFeedOverlayPresenter;
import com.zenvitec.buzzad.benefit.presentation.overlay.presentation.NativeToFeedOverlayView;
import com.zenvitec.buzzad.benefit.profile.presentation.ProfileFormViewManager;
import com.zenvitec.buzzad.benefit.profile.presentation.view.ProfileFormDummyActivity;
import com.zenvitec.buzzad.benefit.profile.util.BuzzUserProfileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The com.zenvitec SDK's feed-side screens, started as the SDK starts them. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BuzzAdBenefit.init(app, new BuzzAdBenefitConfig.Builder(app).build());
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder(null).userId("user-1").build());
    }

    @After
    public void tearDown() {
        System.clearProperty("ads.source");
    }

    private static NativeAd clickedAd(Creative.Type type) {
        NativeAd ad = new NativeAd("native-1", new Ad(1, "Ad", "", null, "", new Creative(type, "", 0), 5));
        ad.markAsImpressed();
        ad.markAsClicked();
        return ad;
    }

    private NativeToFeedOverlayPresenter overlayPresenter(DataStore store) {
        BuzzAdBenefitCore core = BuzzAdBenefitBase.getInstance().getCore();
        return new NativeToFeedOverlayPresenter(new NativeToFeedOverlayUseCase(new NativeToFeedOverlayRepositoryImpl(
                new NativeToFeedOverlayLocalDataSource(store))), new BaseRewardUseCase("app", null), new NativeEventTracker("native-1"), "feed-1", core);
    }

    /** The overlay offers the feed only for a clicked, non-video ad, and then not again for 30 minutes. */
    @Test
    public void overlayCoolDownAndEligibleAds() {
        DataStore store = new DataStore(app, "overlay-test");
        NativeToFeedOverlayPresenter presenter = overlayPresenter(store);
        assertTrue(presenter.canUseNativeToFeedOverlay(clickedAd(Creative.Type.IMAGE)));
        assertFalse(presenter.canUseNativeToFeedOverlay(clickedAd(Creative.Type.VAST)));
        assertFalse(presenter.canUseNativeToFeedOverlay(null));

        String key = "com.zenvitec.buzzad.benefit.presentation.feedoverlay.KEY_LAST_SHOWN_TIMESTAMP";
        store.set(key, TimeUtils.INSTANCE.getCurrentTimestamp() - 30 * 60 + 5);
        assertFalse(presenter.canUseNativeToFeedOverlay(clickedAd(Creative.Type.IMAGE)));
        store.set(key, TimeUtils.INSTANCE.getCurrentTimestamp() - 30 * 60);
        assertTrue(presenter.canUseNativeToFeedOverlay(clickedAd(Creative.Type.IMAGE)));
    }

    /** A native ad view hands its ad to the overlay in it, however deep: back from the clicked ad's landing, the overlay shows the
     *  app feed's base reward from the ad source; a tap opens the feed with its config. */
    @Test
    public void overlayShowsTheFeedBaseReward() throws Exception {
        adSource("{'zenvitec':{'native-1':{'id':3,'title':'Ad','click':'https://a.example/'}},'zenvitec-feed':{'feed-1':{'baseReward':12}}}");
        FeedConfig feedConfig = new FeedConfig.Builder(app, "feed-1").build();
        BuzzAdBenefitBase.getInstance().getConfig().addUnitConfig(feedConfig); // as BuzzAdBenefitConfig.Builder.add does
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NativeAdView adView = new NativeAdView(activity);
        TextView title = new TextView(activity);
        NativeToFeedOverlayView view = new NativeToFeedOverlayView(activity);
        FrameLayout nested = new FrameLayout(activity);
        nested.addView(view);
        adView.addView(title);
        adView.addView(nested);
        activity.setContentView(adView);
        NativeAd[] ad = new NativeAd[1];
        new NativeAdLoader("native-1").loadAd(new NativeAdLoader.OnAdLoadedListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                ad[0] = nativeAd;
            }

            @Override
            public void onLoadError(com.zenvitec.buzzad.benefit.core.ad.AdError adError) {
            }
        });
        await(() -> ad[0] != null);
        adView.setClickableViews(java.util.List.of(title));
        adView.setNativeAd(ad[0]);
        await(ad[0]::isImpressed);
        title.performClick();
        assertEquals("https://a.example/", shadowOf(activity).getNextStartedActivity().getDataString());
        view.onWindowFocusChanged(true);
        await(() -> view.getVisibility() == View.VISIBLE);
        assertNotNull(shown(view, "Get 12 points now"));
        assertNotNull(shown(view, "9+"));

        view.findViewById(com.zenvitec.buzzad.benefit.nativead.R.id.nativeToFeedOverlayRippleView).performClick();
        android.content.Intent feed = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedHandler.FEED_ACTIVITY, feed.getComponent().getClassName());
        assertSame(feedConfig, feed.getSerializableExtra(FeedHandler.FEED_ACTIVITY + ".EXTRA_FEED_CONFIG"));
    }

    /** The bridge point sheet shows the points still needed to the redeemable minimum. */
    @Test
    public void bridgePointShowsProgressTowardTheMinimum() throws Exception {
        adSource("{'zenvitec-point':{'':{'minRedeemAmount':10,'balance':13}}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, BridgePointFragment.Companion.newInstance()).commitNow();
        View root = activity.findViewById(android.R.id.content);
        await(() -> shown(root, "7 more points to redeem") != null);
        assertNotNull(shown(root, "Close"));
        android.view.ViewGroup layout = root.findViewById(R.id.bridgePointLayout);
        assertEquals(2, layout.getChildCount());
        assertTrue(((android.view.ViewGroup) layout.getChildAt(0)).getChildAt(2).isSelected());
        assertFalse(((android.view.ViewGroup) layout.getChildAt(0)).getChildAt(3).isSelected());
    }

    /** The profile form sends birth year and gender to the profile service; then no more information is needed. */
    @Test
    public void profileFormSubmitsBirthYearAndGender() throws Exception {
        assertTrue(new BuzzUserProfileUtil().needMoreInformation());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        new ProfileFormViewManager(activity, "feed-1").launchProfileForm(null);
        shadowOf(Looper.getMainLooper()).idle();
        View form = activity.getSupportFragmentManager().getFragments().get(0).requireView();

        form.findViewById(R.id.submitButton).performClick();
        assertTrue(new BuzzUserProfileUtil().needMoreInformation());

        Spinner birthYear = form.findViewById(R.id.birthYear);
        birthYear.setSelection(11);
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioButton) form.findViewById(R.id.radioWoman)).setChecked(true);
        form.findViewById(R.id.submitButton).performClick();
        await(() -> !new BuzzUserProfileUtil().needMoreInformation());
        UserProfile profile = BuzzAdBenefit.getUserProfile();
        assertEquals(UserProfile.Gender.FEMALE, profile.getGender());
        assertEquals(Integer.parseInt((String) birthYear.getItemAtPosition(11)), profile.getBirthYear());
    }

    /** Outside an AppCompatActivity the form opens in the dummy activity, once, also across a recreation. */
    @Test
    public void profileFormFromAnotherContextShowsOneSheetAfterRecreation() {
        Application app = RuntimeEnvironment.getApplication();
        new ProfileFormViewManager(app, "feed-1").launchProfileForm(null);
        android.content.Intent started = shadowOf(app).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<ProfileFormDummyActivity> controller =
                Robolectric.buildActivity(ProfileFormDummyActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
