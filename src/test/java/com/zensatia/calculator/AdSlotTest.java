package com.zensatia.calculator;

import static com.zensatia.ads.mediation.MediationTest.adSource;
import static com.zensatia.ads.mediation.MediationTest.await;
import static com.zensatia.ads.mediation.MediationTest.schedule;
import static com.zensatia.ads.mediation.MediationTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.dialog.ExitDialogFragment;
import app.timezone.DeviceUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.zensatia.ads.mediation.AdManager;
import com.zensatia.ads.mediation.common.Config;
import com.zensatia.ads.mediation.util.Preference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stub.ads.LocalAdServer;

/** The ad slots as the user meets them: MainActivity's banner and the exit sheet's MRECT ad. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotTest {
    private MainActivity activity;

    @After
    public void tearDown() {
        if (activity != null && activity.getAdView() != null) activity.getAdView().onDestroy();
        System.clearProperty("ads.source");
        System.clearProperty(Config.SERVER_PROPERTY);
        System.clearProperty(ads.url.DefaultUrlFactory.SERVER_PROPERTY);
    }

    /** The events the app logged (DeviceUtils.logEvent), e.g. ADMOB_L. */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg.replace("event ", ""));
        }
        return events;
    }

    @Test
    public void bannerShowsTheFirstNetworkFailsOverAndRotatesWithLoggedEvents() throws Exception {
        adSource("{'admob':{'a1':{'title':'Admob ad','click':'https://admob.example/'}},"
                + "'adfit':{'*':{'error':501}},'cauly':{'*':{'title':'Cauly ad'}}}");
        schedule(RuntimeEnvironment.getApplication(), "{'data':{'inventory':[{'iid':'YOUR_AD_PLACEMENT_ID','type':1,"
                + "'properties':'margin=20','lineitem':[{'key':'Admob','duration':1,'tag':'id=a1'},"
                + "{'key':'Adfit','duration':1},{'key':'Cauly','duration':1}]}]}}");
        activity = StartTest.start();
        View slot = activity.findViewById(R.id.ads_layout);
        await(() -> shown(slot, "Admob ad") != null);
        assertEquals((int) DeviceUtils.INSTANCE.dpToPx(20), ((ViewGroup.MarginLayoutParams) slot.getLayoutParams()).topMargin);

        shown(slot, "Admob ad").performClick();
        assertEquals("https://admob.example/", shadowOf(activity).getNextStartedActivity().getDataString());

        await(() -> shown(slot, "Cauly ad") != null);
        assertNull(shown(slot, "Admob ad"));
        await(() -> shown(slot, "Admob ad") != null);
        assertTrue(events().containsAll(Arrays.asList("ADMOB_R", "ADMOB_L", "ADMOB_C", "ADFIT_R", "ADFIT_F", "CAULY_L")));
    }

    @Test
    public void theFetchedScheduleFillsTheSlotUntilSyncIsOffAndAnUnknownAppKeepsIt() throws Exception {
        LocalAdServer.start();
        String config = "{'data':{'inventory':[{'iid':'YOUR_AD_PLACEMENT_ID','type':1,'lineitem':["
                + "{'key':'Criteo','duration':1,'tag':'id=7'},{'key':'Mezzomedia','duration':1,'tag':'pub.id=1,app.id=2,id=3'}]}]}}";
        String ads = "'criteo':{'7':{'title':'Criteo ad'}},'mezzomedia':{'3':{'title':'Mezzo ad'}},'admob':{'*':{'title':'Admob ad'}}";
        adSource("{'mediation':{'com.zensatia.calculator':" + config + "}," + ads + "}");
        activity = StartTest.start();
        View slot = activity.findViewById(R.id.ads_layout);
        await(() -> shown(slot, "Mezzo ad") != null);
        List<String> adEvents = events().stream().filter(e -> !e.startsWith("CALC_")).collect(Collectors.toList());
        assertEquals(Arrays.asList("CRITEO_R", "CRITEO_L", "MEZZOMEDIA_R", "MEZZOMEDIA_L"), adEvents.subList(0, 4));

        activity.getAdView().enableSchedulSync(false);
        await(() -> shown(slot, "Admob ad") != null);

        String stored = Preference.getStringValue(activity, "app_config_data_com.zensatia.calculator", "");
        adSource("{'mediation':{'other.app':" + config + "}," + ads + "}");
        AdManager.init(activity);
        assertEquals(stored, Preference.getStringValue(activity, "app_config_data_com.zensatia.calculator", ""));
    }

    @Test
    public void withoutAnAdSourceEveryNetworkEndsInNoFillAndTheSlotStaysEmpty() throws Exception {
        activity = StartTest.start();
        ViewGroup container = activity.getAdContainer();
        // the three networks' views are all tried, and all left hidden
        await(() -> container.getChildCount() == 3 && hidden(container));
        assertTrue(events().containsAll(Arrays.asList("ADMOB_F", "ADFIT_F", "CAULY_F")));
    }

    private static boolean hidden(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) return false;
        }
        return true;
    }

    @Test
    public void aPaidAppShowsNoBanner() throws Exception {
        adSource("{'admob':{'*':{'title':'Admob ad'}}}");
        BillingClient.ownedPurchases.add(new Purchase("{'productId':'com.zensatia.calculator.remove_ads'}".replace('\'', '"'), ""));
        try {
            activity = StartTest.start();
            assertNull(activity.getAdView());
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ads_layout)).getChildCount());
        } finally {
            BillingClient.ownedPurchases.clear();
        }
    }

    @Test
    public void exitSheetShowsItsMrectAd() throws Exception {
        adSource("{'admob':{'m1':{'title':'MRECT ad'}}}");
        schedule(RuntimeEnvironment.getApplication(), "{'data':{'inventory':[{'iid':'YOUR_AD_UNIT_ID','type':1,"
                + "'lineitem':[{'key':'Admob','duration':30,'tag':'id=m1,type=MEDIUM_RECTANGLE'}]}]}}");
        activity = StartTest.start();
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ExitDialogFragment sheet = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExitDialogFragment) sheet = (ExitDialogFragment) f;
        }
        View root = sheet.requireDialog().getWindow().getDecorView();
        await(() -> shown(root, "MRECT ad") != null);
        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
