package com.zenvitec;

import static com.zensatia.ads.mediation.MediationTest.adSource;
import static com.zensatia.ads.mediation.MediationTest.await;
import static com.zensatia.ads.mediation.MediationTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import buzz.interstitial.pager.InterstitialPagerAdapter;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.di.ExtauthModule;
import com.zenvitec.buzzad.benefit.presentation.DefaultLauncher;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetActivity;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetAdFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetAdLauncher;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;
import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem;
import com.zenvitec.buzzad.benefit.presentation.feed.interstitial.FeedInterstitialDialog;
import com.zenvitec.buzzad.benefit.presentation.interstitial.InterstitialAdDialog;
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The SDK's reward feed: FeedFragment in FeedBottomSheetActivity, started as the SDK starts it. */
@RunWith(RobolectricTestRunner.class)
public class FeedScreenTest {
    private static final String ADS = "{'zenvitec-feed':{'*':{'page_size':2,'ads':["
            + "{'id':1,'title':'Action A','revenue_type':'CPA','reward':10,'click':'https://a.example/'},"
            + "{'id':2,'title':'View B','revenue_type':'CPM','reward':5},"
            + "{'id':3,'title':'View C','revenue_type':'CPM','reward':1},"
            + "{'id':5,'title':'Rice','revenue_type':'CPS','reward':2,'product':{'price':1000,'discounted_price':500,'category':'Food'}},"
            + "{'id':4,'title':'Shoe','revenue_type':'CPS','reward':7,'product':{'price':1000,'discounted_price':900,'category':'Fashion'}}],"
            + "'articles':[{'id':9,'title':'News 9'}]},"
            + "'inter-0':{'error':500},'exit-1':{'ads':[{'id':7,'title':'Exit ad','cta':'Go'}]},"
            + "'exit-2':{'ads':[{'id':8,'title':'Exit SDK ad','cta':'Go','sdk':'ADFIT_NATIVE','placement':'exit-p'}]},"
            + "'exit-5':{'ads':[{'id':14,'title':'Sale','cta':'50% off','reward':5},{'id':15,'title':'S','sdk':'ADFIT_NATIVE','placement':'bad'}]},"
            + "'exit-6':{'ads':[{'id':16,'title':'S','sdk':'ADFIT_NATIVE','placement':'bad'}]},"
            + "'feed-6':{'ads':[{'id':6,'title':'Html D','revenue_type':'CPM','html':'<p>D</p>'},{'id':10,'title':'Native E'}]},"
            + "'cps-categories':{'categories':['Fashion','Food']}},"
            + "'adfit':{'exit-p':{'title':'Exit ad 2','text':'By AdFit'},'bad':{'error':501}}}";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        BuzzAdBenefit.init(app, new BuzzAdBenefitConfig.Builder(app).build());
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder(null).userId("user-1").build());
        app.getSharedPreferences("zenvitec_benefit_" + BuzzAdBenefitBase.getInstance().getCore().getAppId(), 0)
                .edit().putBoolean("privacy_policy_accepted", true).commit();
        adSource(ADS);
    }

    @After
    public void tearDown() {
        System.clearProperty("ads.source");
    }

    /** Opens the feed as the SDK does: FeedHandler starts FeedBottomSheetActivity with the FeedConfig the app gave for the unit. */
    private ActivityController<FeedBottomSheetActivity> openFeed(FeedConfig config) {
        BuzzAdBenefitBase.getInstance().getConfig().addUnitConfig(config); // as BuzzAdBenefitConfig.Builder.add does
        new FeedHandler(app, config.getUnitId()).startFeedActivity(app, null);
        return Robolectric.buildActivity(FeedBottomSheetActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    private static View sheet(FeedBottomSheetActivity activity) {
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("com.zenvitec.buzzad.benefit.presentation.feed.BottomSheetFeedFragment");
        return sheet.getDialog().getWindow().getDecorView();
    }

    /** The ad titles a tab's list holds, in order. */
    private static List<String> titles(View root, int page) {
        List<String> titles = new ArrayList<>();
        for (RecyclerView list : lists(root)) {
            if (list.getTag() == null && ((View) list.getParent()).getTag() != null
                    && ((String) ((View) list.getParent()).getTag()).endsWith(String.valueOf(page))) {
                for (Object item : ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList()) {
                    if (item instanceof FeedListItem.AdHolder) {
                        titles.add(((FeedListItem.AdHolder) item).getAd().getTitle());
                    } else if (item instanceof FeedListItem.Article) {
                        titles.add(((FeedListItem.Article) item).getNativeArticle().getArticle().getTitle());
                    }
                }
            }
        }
        return titles;
    }

    private static List<RecyclerView> lists(View root) {
        List<RecyclerView> found = new ArrayList<>();
        if (root instanceof RecyclerView) {
            found.add((RecyclerView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(lists(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    /** Ads tab: shopping ads left out, the article after the page of ads, the next page on scrolling down; Shopping tab:
     *  the shopping ads; the header sums the rewards of the loaded ads. */
    @Test
    public void feedShowsAdsArticlesShoppingAndTotalReward() throws Exception {
        FeedBottomSheetActivity activity = openFeed(new FeedConfig.Builder(app, "feed-1").build()).get();
        await(() -> titles(sheet(activity), 0).size() == 3 && titles(sheet(activity), 1).size() == 2);
        assertEquals(List.of("Action A", "View B", "News 9"), titles(sheet(activity), 0));
        assertEquals(List.of("Rice", "Shoe"), titles(sheet(activity), 1));
        await(() -> shown(sheet(activity), "24 points to earn") != null);

        adsList(sheet(activity)).scrollBy(0, 10000);
        await(() -> titles(sheet(activity), 0).contains("View C"));
        await(() -> shown(sheet(activity), "25 points to earn") != null);
    }

    /** A feed whose view is destroyed and made again (detached and attached) fills both tabs' new lists. */
    @Test
    public void feedTabsRefillWhenTheFeedViewIsRecreated() throws Exception {
        FeedBottomSheetActivity activity = openFeed(new FeedConfig.Builder(app, "feed-8").build()).get();
        await(() -> titles(sheet(activity), 0).size() == 3 && titles(sheet(activity), 1).size() == 2);
        DialogFragment host = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("com.zenvitec.buzzad.benefit.presentation.feed.BottomSheetFeedFragment");
        Fragment feed = host.getChildFragmentManager().findFragmentByTag(FeedFragment.TAG);
        host.getChildFragmentManager().beginTransaction().detach(feed).commitNow();
        host.getChildFragmentManager().beginTransaction().attach(feed).commitNow();
        await(() -> titles(sheet(activity), 0).equals(List.of("Action A", "View B", "News 9"))
                && titles(sheet(activity), 1).equals(List.of("Rice", "Shoe")));
    }

    private static RecyclerView adsList(View root) {
        for (RecyclerView list : lists(root)) {
            if ("com.zenvitec.buzzresource.bottomsheet.dialogfragment.ZenvitecBottomSheetBehavior.VIEW_PAGER_TAG0"
                    .equals(((View) list.getParent()).getTag())) {
                return list;
            }
        }
        throw new AssertionError("no ads list");
    }

    /** A feed that enables HTML ads asks for them, so their rows appear. */
    @Test
    public void htmlAdsAppearWhenEnabled() throws Exception {
        FeedBottomSheetActivity activity = openFeed(new FeedConfig.Builder(app, "feed-6").htmlTypeEnabled(true).build()).get();
        await(() -> titles(sheet(activity), 0).equals(List.of("Html D", "Native E")));
    }

    /** The interstitial pages the unit's native ads; its link below opens the app's feed. With no ads it is cancelled and never shows. */
    @Test
    public void interstitialPagesAdsAndLinksToTheFeed() throws Exception {
        BuzzAdBenefitBase.getInstance().getConfig().addUnitConfig(new FeedConfig.Builder(app, "feed-7").build());
        Activity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        InterstitialAdDialog empty = new InterstitialAdDialog(activity, "inter-0");
        boolean[] cancelled = {false};
        empty.setOnCancelListener(dialog -> cancelled[0] = true);
        empty.show();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(cancelled[0] && !empty.isShowing());

        InterstitialAdDialog interstitial = new InterstitialAdDialog(activity, "inter-1");
        interstitial.show();
        View root = interstitial.getWindow().getDecorView();
        await(() -> shown(root, "Action A") != null);
        ViewPager pager = (ViewPager) ((ViewGroup) ((ViewGroup) root.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        // the default EXTAUTH_PROVIDER config's manager gets the point-history hook
        assertNotNull(((InterstitialPagerAdapter) pager.getAdapter()).extauthProviderManager);
        assertNotNull(shown(root, "View B"));
        ((View) find(root, "More rewards in the feed").getParent()).performClick();
        assertEquals(FeedHandler.FEED_ACTIVITY, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The Ads tab's Action filter keeps CPA ads; the Shopping tab sorts by reward or discount rate and filters by category. */
    @Test
    public void categoryFilterAndShoppingSort() throws Exception {
        FeedBottomSheetActivity activity = openFeed(new FeedConfig.Builder(app, "feed-2").autoLoadingEnabled(false).build()).get();
        await(() -> titles(sheet(activity), 0).size() >= 2 && titles(sheet(activity), 1).size() == 2);
        View root = sheet(activity);
        ((TextView) root.findViewWithTag("ACTION")).performClick();
        await(() -> titles(sheet(activity), 0).equals(List.of("Action A")));

        shadowOf(android.os.Looper.getMainLooper()).idle();
        clickText(root, "Reward");
        await(() -> titles(sheet(activity), 1).equals(List.of("Shoe", "Rice")));
        clickText(root, "Discount");
        await(() -> titles(sheet(activity), 1).equals(List.of("Rice", "Shoe")));
        ((TextView) root.findViewWithTag("Food")).performClick();
        await(() -> titles(sheet(activity), 1).equals(List.of("Rice")));
    }

    /** The toolbar's Settings opens the settings page over the feed; logged out, the point history row stays hidden;
     *  back closes the page; signed in to the external account, the row shows. */
    @Test
    public void toolbarSettingsOpensTheSettingsPage() throws Exception {
        FeedBottomSheetActivity activity = openFeed(new FeedConfig.Builder(app, "feed-5").build()).get();
        await(() -> find(sheet(activity), "Settings") != null);
        clickText(sheet(activity), "Settings");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View page = sheet(activity).findViewById(R.id.layoutInquiry);
        assertNotNull(page);
        assertEquals(View.GONE, sheet(activity).findViewById(R.id.layoutPointHistory).getVisibility());
        sheet(activity).findViewById(R.id.backButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, sheet(activity).findViewById(R.id.layoutInquiry));

        DataStore account = ExtauthModule.INSTANCE.provideExternalAuthDataStore(app);
        account.set(ExternalAuthProviderLocalDatasource.KEY_PROVIDER_ID, "naverpay");
        account.set(ExternalAuthAccountIdLocalDatasource.KEY_ACCOUNT_ID, "acct-1");
        clickText(sheet(activity), "Settings");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, sheet(activity).findViewById(R.id.layoutPointHistory).getVisibility());
    }

    private static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        view.performClick();
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Closing the feed shows the exit interstitial's ad; closing that ends the feed activity. The exit interstitial
     *  activity (as the pop starts it) shows the unit's network SDK ad and closes with OK once the ad was seen. */
    @Test
    public void closingTheFeedShowsItsExitInterstitial() throws Exception {
        FeedBottomSheetActivity activity = openFeed(new FeedConfig.Builder(app, "feed-3").exitInterstitialUnitId("exit-1").build()).get();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("com.zenvitec.buzzad.benefit.presentation.feed.BottomSheetFeedFragment");
        sheet.getDialog().cancel();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(
                "com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet.FeedInterstitialAdBottomSheetDialog") != null);
        DialogFragment exit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(
                "com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet.FeedInterstitialAdBottomSheetDialog");
        await(() -> exit.getDialog() != null && shown(exit.getDialog().getWindow().getDecorView(), "Exit ad") != null);
        exit.getDialog().cancel();
        await(activity::isFinishing);

        FeedInterstitialDialog dialog = Robolectric.buildActivity(FeedInterstitialDialog.class, new Intent(app, FeedInterstitialDialog.class)
                .putExtra(FeedInterstitialDialog.KEY_UNIT_ID, "exit-2")).setup().get();
        await(() -> shown(dialog.getWindow().getDecorView(), "Exit ad 2") != null && dialog.canCloseDialog());
        dialog.findViewById(R.id.closeButton).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
    }

    /** When the unit's network SDK ad fails to render, the exit interstitial shows its native ad, the reward before the
     *  call to action as typed. */
    @Test
    public void exitInterstitialShowsAPercentSignInItsCallToAction() throws Exception {
        FeedInterstitialDialog dialog = Robolectric.buildActivity(FeedInterstitialDialog.class, new Intent(app, FeedInterstitialDialog.class)
                .putExtra(FeedInterstitialDialog.KEY_UNIT_ID, "exit-5")).setup().get();
        await(() -> shown(dialog.getWindow().getDecorView(), "+5 50% off") != null);
    }

    /** When the unit only has a network SDK ad that fails to render, the exit interstitial gives up after one
     *  fallback request: it shows its error and can be closed. */
    @Test
    public void exitInterstitialShowsItsErrorWhenTheOnlySdkAdFails() throws Exception {
        // stepped task by task, never idled (setup() idles): a fallback that kept asking again would never go idle
        FeedInterstitialDialog dialog = Robolectric.buildActivity(FeedInterstitialDialog.class, new Intent(app, FeedInterstitialDialog.class)
                .putExtra(FeedInterstitialDialog.KEY_UNIT_ID, "exit-6")).create().start().resume().get();
        for (int i = 0; i < 200 && !dialog.canCloseDialog(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
            Thread.sleep(10);
        }
        assertTrue("still loading", dialog.canCloseDialog());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.errorLayout).getVisibility());
    }

    /** With the SDK's launcher set to the feed's bottom sheet launcher, tapping an action ad opens its landing in the sheet. */
    @Test
    public void actionAdOpensItsLandingInTheBottomSheet() throws Exception {
        BuzzAdBenefitBase.getInstance().setLauncher(new FeedBottomSheetAdLauncher(new DefaultLauncher(), null));
        FeedBottomSheetActivity activity = openFeed(new FeedConfig.Builder(app, "feed-4").build()).get();
        await(() -> shown(sheet(activity), "Action A") != null);
        shown(sheet(activity), "Action A").performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ZenvitecBottomSheet.class.getName(), intent.getComponent().getClassName());
        ZenvitecBottomSheet sheetActivity = Robolectric.buildActivity(ZenvitecBottomSheet.class, intent).setup().get();
        Fragment landing = sheetActivity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("https://a.example/", ((FeedBottomSheetAdFragment) landing).getUrl());
        assertEquals(1, landing.getChildFragmentManager().getFragments().size());
    }
}
