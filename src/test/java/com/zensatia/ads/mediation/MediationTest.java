package com.zensatia.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensatia.ads.mediation.adapter.AdmobInterstitial;
import com.zensatia.ads.mediation.adapter.BaseInterstitial;
import com.zensatia.ads.mediation.adapter.CaulyInterstitial;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The schedule rules of AdManagerAdView and the interstitial mediation, on the local ad source. */
@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    private final List<AdManagerAdView> views = new ArrayList<>();

    /** Points the system property ads.source at a file holding json (' for "). */
    public static void adSource(String json) throws Exception {
        File file = File.createTempFile("ads", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("ads.source", file.getPath());
    }

    /** Stores json as the app's ad config, as the config server would. */
    public static void schedule(Context context, String json) {
        context.getSharedPreferences("ad_mediation", Context.MODE_PRIVATE).edit()
                .putString("app_config_data_" + context.getPackageName(), json.replace('\'', '"')).commit();
    }

    /** Runs the main looper until done, at most 8 s of real time (the schedule runs on real time). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The shown text view with this text under root, or null. */
    public static TextView shown(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @After
    public void tearDown() {
        for (AdManagerAdView view : views) view.onDestroy();
        System.clearProperty("ads.source");
    }

    /** A banner slot in its own activity; its events go to events as "R:", "L:", "F:name:reason". */
    private AdViewContainer slot(String slotId, final List<String> events) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdViewContainer container = new AdViewContainer(activity);
        activity.setContentView(container);
        AdManagerAdView view = new AdManagerAdView(activity, slotId, container);
        view.setAdListener(new AdManagerAdView.AdListenerV2() {
            public void onAdClicked(String name) { events.add("C:" + name); }
            public void onAdFailedToLoad(String name, String reason) { events.add("F:" + name + ":" + reason); }
            public void onAdLoaded(String name) { events.add("L:" + name); }
            public void onAdRequested(String name) { events.add("R:" + name); }
        });
        view.onResume();
        views.add(view);
        return container;
    }

    private static String inventory(String iid, int type, String extra, String items) {
        return "{'iid':'" + iid + "','type':" + type + extra + ",'lineitem':[" + items + "]}";
    }

    private static final String TWO = "{'key':'Admob','duration':1,'tag':'id=a'},{'key':'Cauly','duration':1,'tag':'id=c'}";

    @Test
    public void priorityRestartsAtTheFirstWhileRotationMovesOn() throws Exception {
        adSource("{'admob':{'a':{'title':'A'}},'cauly':{'c':{'title':'C'}}}");
        schedule(RuntimeEnvironment.getApplication(), "{'data':{'inventory':[" + inventory("prio", 1, ",'policy':2", TWO) + ","
                + inventory("rota", 1, ",'policy':1", TWO) + "]}}");
        List<String> prio = new ArrayList<>(), rota = new ArrayList<>();
        slot("prio", prio);
        slot("rota", rota);
        await(() -> prio.stream().filter(e -> e.startsWith("L:")).count() >= 2
                && rota.stream().filter(e -> e.startsWith("L:")).count() >= 2);
        assertEquals(Arrays.asList("R:Admob", "L:Admob", "R:Admob", "L:Admob"), prio.subList(0, 4));
        assertEquals(Arrays.asList("R:Admob", "L:Admob", "R:Cauly", "L:Cauly"), rota.subList(0, 4));
    }

    @Test
    public void guardTimeSkipsTheNetworkShownLast() throws Exception {
        adSource("{'admob':{'a':{'title':'A'}}}");
        schedule(RuntimeEnvironment.getApplication(), "{'data':{'inventory':["
                + inventory("guard", 1, ",'guardtime':60", "{'key':'Admob','duration':1,'tag':'id=a'}") + "]}}");
        List<String> events = new ArrayList<>();
        AdViewContainer container = slot("guard", events);
        await(() -> events.size() >= 3);
        assertEquals(Arrays.asList("R:Admob", "L:Admob", "F:Admob:General Failure"), events);
        assertTrue(shown(container, "A") != null);
    }

    @Test
    public void aNetworkThatDoesNotAnswerTimesOutAndTheNextIsTried() throws Exception {
        adSource("{'admob':{'a':{'title':'A'}}}");
        schedule(RuntimeEnvironment.getApplication(), "{'data':{'inventory':[" + inventory("slow", 1, "",
                "{'key':'Silent','duration':1},{'key':'Admob','duration':1,'tag':'id=a'}") + "]}}");
        List<String> events = new ArrayList<>();
        AdViewContainer container = slot("slow", events);
        await(() -> events.contains("R:Silent"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> events.contains("L:Admob"));
        assertEquals(Arrays.asList("R:Silent", "F:Silent:timeout!!", "R:Admob", "L:Admob"), events);
        assertTrue(shown(container, "A") != null);
    }

    @Test
    public void scheduleJsonTakesTheSlotsBannerInventoryWithItsTagsAndProperties() throws Exception {
        adSource("{'admob':{'tagged':{'title':'Tagged'}},'cauly':{'*':{'title':'Wrong'}}}");
        String cauly = "{'key':'Cauly','duration':1}";
        schedule(RuntimeEnvironment.getApplication(), "{'data':{'inventory':[" + inventory("json", 2, "", cauly)
                + "," + inventory("other", 1, "", cauly) + "," + inventory("json", 1,
                ",'properties':'margin=20, size = big ,junk'", "{'key':'Admob','duration':30,'tag':'id=tagged'}") + "]}}");
        List<String> events = new ArrayList<>();
        AdViewContainer container = slot("json", events);
        AdManagerAdView view = views.get(0);
        assertEquals(Arrays.asList("20", "big", null),
                Arrays.asList(view.getProperty("margin"), view.getProperty("size"), view.getProperty("junk")));
        await(() -> events.contains("L:Admob"));
        assertTrue(shown(container, "Tagged") != null);
    }

    @Test
    public void interstitialLoadsShowsDismissesAndRoundRobinWrapsRound() throws Exception {
        adSource("{'admob':{'i':{'title':'Full ad'}},'cauly':{'x':{'error':3}}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        schedule(activity, "{'data':{'inventory':[" + inventory("inter", 2, "",
                "{'key':'Admob','duration':0,'tag':'id=i'},{'key':'Cauly','duration':0,'tag':'id=x'}") + "]}}");
        final List<String> events = new ArrayList<>();
        AdManagerInterstitial interstitial = new AdManagerInterstitial(activity, "inter");
        interstitial.setAdListener(new AdManagerInterstitial.AdListenerV2() {
            public void onAdLoaded(String p) { events.add("L:" + p); }
            public void onAdFailedToLoad(String p, String reason) { events.add("F:" + p); }
            public void onAdShown(String p) { events.add("S:" + p); }
            public void onAdDismissed(String p) { events.add("D:" + p); }
        });
        interstitial.requestInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        interstitial.show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shown(dialog.getWindow().getDecorView(), "Full ad") != null);
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // The next request starts at Cauly, which fails, and wraps round to Admob.
        interstitial.requestInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("L:Admob", "S:Admob", "D:Admob", "F:Cauly", "L:Admob"), events);
    }

    @Test
    public void interstitialNetworksReportTheirRequestBeforeTheAnswer() throws Exception {
        adSource("{'admob':{'i':{'title':'A'}},'cauly':{'c':{'title':'C'}}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> codes = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) { codes.add(msg.what); }
        };
        BaseInterstitial cauly = new CaulyInterstitial(), admob = new AdmobInterstitial();
        cauly.setAdListener(handler);
        cauly.requestInterstitial(activity, new AdContext("inter", "Cauly", "id=c", AdType.INTERSTITIAL, 0));
        admob.setAdListener(handler);
        admob.requestInterstitial(activity, new AdContext("inter", "Admob", "id=i", AdType.INTERSTITIAL, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // 4: requested (which also starts the timeout), 1: loaded
        assertEquals(Arrays.asList(4, 4, 1, 1), codes);
    }
}
