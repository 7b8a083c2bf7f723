package ads;

import static com.zensatia.ads.mediation.MediationTest.adSource;
import static com.zensatia.ads.mediation.MediationTest.await;
import static com.zensatia.ads.mediation.MediationTest.schedule;
import static com.zensatia.ads.mediation.MediationTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.calsavex.ads.DioActivity;
import com.calsavex.ads.ads.components.CustomVideoView;
import com.calsavex.ads.ads.components.CustomWebView;
import com.zensatia.ads.mediation.AdManagerAdView;
import com.zensatia.ads.mediation.AdViewContainer;
import com.zensatia.ads.mediation.common.Config;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.interscroller.Ad;
import ads.interscroller.AdFactory;
import ads.interscroller.InfeedAd;
import ads.interscroller.InterscrollerHelper;
import ads.interscroller.OutStreamVideoAd;
import ads.interscroller.RewardedVideoAd;
import ads.placement.AdLogger;
import ads.placement.AdRequest2;
import ads.placement.ViewIds2;
import ads.sdk.placement.listener.AdEventListener;
import ads.url.DefaultUrlFactory;

import stub.ads.LocalAdServer;

/**
 * The DisplayIO video formats as the SDK creates them from the ad source's type, on a local media file (the test
 * stands in for the media framework: it prepares and completes the video); and the Verizon request listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAdTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String beacons;
    private File clip;

    @Before
    public void setUp() throws Exception {
        beacons = LocalAdServer.start();
        clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), "frames".getBytes(StandardCharsets.UTF_8));
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true);
    }

    @After
    public void tearDown() {
        clip.delete();
        System.clearProperty("ads.source");
        System.clearProperty(DefaultUrlFactory.SERVER_PROPERTY);
        System.clearProperty(Config.SERVER_PROPERTY);
    }

    private String vast() {
        return "<VAST version=\"3.0\"><Ad><InLine><Impression>" + beacons + "/vimp</Impression><Creatives><Creative><Linear>"
                + "<MediaFiles><MediaFile type=\"video/mp4\" width=\"320\" height=\"180\">" + clip.toURI() + "</MediaFile></MediaFiles>"
                + "<VideoClicks><ClickThrough>https://adv.example/v</ClickThrough></VideoClicks></Linear></Creative></Creatives>"
                + "</InLine></Ad></VAST>";
    }

    /** Inits the SDK with one placement of this type and loads its ad (type/videoVast with data) as the SDK does. */
    private AdRequest2 load(String type, JSONObject data) throws Exception {
        JSONObject placements = new JSONObject().put("7001", new JSONObject().put("type", type).put("status", "on"));
        JSONObject ad = new JSONObject().put("type", type).put("subtype", "videoVast").put("data", data.put("markup", vast()));
        adSource(new JSONObject().put("displayio", new JSONObject()
                .put("app-v", new JSONObject().put("placements", placements))
                .put("7001", new JSONObject().put("ads", new JSONArray().put(new JSONObject().put("ad", ad).put("offering", new JSONObject())))))
                .toString());
        AdLogger.getInstance().init(app, null, "app-v", null);
        await(() -> AdLogger.getInstance().isInitialized());
        AdRequest2 request = AdLogger.getInstance().getPlacement("7001").newRequest();
        AdSdkTest.load(request, loading -> { });
        return request;
    }

    /** Shows the request's ad in the SDK's activity, as the SDK starts it. */
    private ActivityController<DioActivity> showInActivity(AdRequest2 request) {
        Intent show = new Intent(app, DioActivity.class).putExtra("cmd", "show").putExtra("placement", "7001")
                .putExtra("request", request.getTag());
        return Robolectric.buildActivity(DioActivity.class, show).setup();
    }

    /** The ad's events, as an app's listener hears them. */
    private AdEventListener events(List<String> events) {
        return new AdEventListener() {
            public void onClose(Ad ad) { events.add("close"); }
            public void onImpression(Ad ad) { events.add("impression"); }
            public void onClick(Ad ad) { events.add("click"); }
            public void onAdClicked(Ad ad) { events.add("clicked"); }
            public void onAdShown(Ad ad) { events.add("shown"); }
            public void onAdCompleted(Ad ad) { events.add("completed"); }
        };
    }

    /** A feed at its top: 1000 px of content (the screen is 891 px high), a cell with the ad's view (400 px), 3000 px more. */
    private static ScrollView feed(Activity host, View adView) {
        LinearLayout list = new LinearLayout(host);
        list.setOrientation(LinearLayout.VERTICAL);
        list.addView(new View(host), new LinearLayout.LayoutParams(-1, 1000));
        FrameLayout cell = new FrameLayout(host);
        cell.setPadding(0, 20, 0, 0);
        cell.addView(adView, new FrameLayout.LayoutParams(-1, 400));
        list.addView(cell);
        list.addView(new View(host), new LinearLayout.LayoutParams(-1, 3000));
        ScrollView scroll = new ScrollView(host);
        scroll.addView(list);
        host.setContentView(scroll);
        shadowOf(Looper.getMainLooper()).idle();
        return scroll;
    }

    /** The media framework has the video ready (10 s long); returns its view. */
    private static CustomVideoView prepared(View root) {
        CustomVideoView view = root.findViewById(ViewIds2.videoViewId);
        String path = shadowOf(view).getVideoURIString();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(10000, 0));
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.prepare();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(view).setDuration(10000);
        shadowOf(view).getOnPreparedListener().onPrepared(mp);
        return view;
    }

    /** Scrolls the feed to y and lets the visibility trackers see it. */
    private static void scroll(ScrollView feed, int y) {
        feed.scrollTo(0, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void vastVideoPlaysTheCachedFileInItsActivityThenShowsItsEndCard() throws Exception {
        AdRequest2 request = load("interstitial", new JSONObject().put("endCard", new JSONObject()
                .put("markup", "<p>End card</p>").put("w", 320).put("h", 480)
                .put("impressions", new JSONArray().put(beacons + "/endimp"))));
        AdFactory.VastVideoAd ad = (AdFactory.VastVideoAd) request.getProvider().getCurrentAd();
        CustomVideoView view = prepared(showInActivity(request).get().getWindow().getDecorView());
        // The player plays the copy the media cache downloaded.
        assertEquals(new File(app.getCacheDir(), "example.ads-cache/" + clip.getName()).getPath(),
                shadowOf(view).getVideoURIString());
        assertTrue(view.isPlaying());
        await(() -> AdSdkTest.served().contains("GET /vimp"));
        // 3 s before the end the end card preloads; on completion it takes the video's place.
        view.seekTo(7000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CustomWebView endCard = ad.endCard.webView;
        shadowOf(endCard).getWebViewClient().onPageFinished(endCard, "https://localhost/");
        shadowOf(view).getOnCompletionListener().onCompletion(new MediaPlayer());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(endCard.isAttachedToWindow());
        await(() -> AdSdkTest.served().contains("GET /endimp"));
    }

    @Test
    public void rewardedVideoCarriesItsRewardAndClosesAfterCompletingWithoutEndCard() throws Exception {
        AdRequest2 request = load("rewardedvideo", new JSONObject()
                .put("rewardedVideoData", new JSONObject().put("rewardType", "coins").put("rewardAmount", 5)));
        RewardedVideoAd ad = (RewardedVideoAd) request.getProvider().getCurrentAd();
        assertEquals("coins 5", ad.rewardType + " " + ad.rewardAmount);
        List<String> events = new ArrayList<>();
        ad.eventListener = events(events);
        ActivityController<DioActivity> controller = showInActivity(request);
        CustomVideoView view = prepared(controller.get().getWindow().getDecorView());
        assertTrue(view.isPlaying());
        shadowOf(view).getOnCompletionListener().onCompletion(new MediaPlayer());
        assertEquals(Arrays.asList("impression", "completed"), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void inFeedVideoPlaysWhileScrolledIntoViewAndPausesWhenScrolledAway() throws Exception {
        AdRequest2 request = load("infeed", new JSONObject());
        InfeedAd.InfeedVideoAd ad = (InfeedAd.InfeedVideoAd) request.getProvider().getCurrentAd();
        List<String> events = new ArrayList<>();
        ad.eventListener = events(events);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ad.initialize(host);
        ScrollView feed = feed(host, ad.getVideoView());
        CustomVideoView view = prepared(ad.getVideoView());
        scroll(feed, 900);
        assertTrue(view.isPlaying());
        await(() -> AdSdkTest.served().contains("GET /vimp"));
        scroll(feed, 250);
        assertFalse(view.isPlaying());
        scroll(feed, 900);
        assertTrue(view.isPlaying());
        assertEquals(Collections.singletonList("impression"), events);
    }

    @Test
    public void outStreamVideoPlaysUnderItsCoverWhichSlidesAwayOnCompletion() throws Exception {
        AdRequest2 request = load("outstreamvideo", new JSONObject());
        OutStreamVideoAd ad = (OutStreamVideoAd) request.getProvider().getCurrentAd();
        List<String> events = new ArrayList<>();
        ad.eventListener = events(events);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ad.show(host);
        View cover = ad.createCoverView();
        ScrollView feed = feed(host, cover);
        CustomVideoView view = prepared(cover);
        scroll(feed, 900);
        assertTrue(view.isPlaying());
        scroll(feed, 250);
        assertFalse(view.isPlaying());
        shadowOf(view).getOnCompletionListener().onCompletion(new MediaPlayer());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(cover.getParent() == null);
        assertEquals(Arrays.asList("impression", "completed", "close"), events);
    }

    @Test
    public void interscrollerVideoShowsItsOverlaysPlaysInViewAndLearnMoreOpensTheClick() throws Exception {
        AdRequest2 request = load("interscroller", new JSONObject());
        InterscrollerHelper.VideoInterscrollerAd ad = (InterscrollerHelper.VideoInterscrollerAd) request.getProvider().getCurrentAd();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ad.initialize(host);
        ScrollView feed = feed(host, ad.player.getView());
        CustomVideoView view = prepared(ad.player.getView());
        scroll(feed, 900);
        assertTrue(view.isPlaying());
        assertEquals("Scroll to continue with content", ad.overlayText.getText().toString());
        ad.scrollOverlay.findViewById(ViewIds2.learnMoreId).performClick();
        Intent click = shadowOf(host).getNextStartedActivity();
        assertEquals("https://adv.example/v", click.getStringExtra("clk"));
    }

    @Test
    public void verizonInlineAnswersReachTheBannerThroughTheRequestListeners() throws Exception {
        adSource("{'verizon':{'v1':{'title':'Verizon ad','click':'https://adv.example/vz'}}}");
        schedule(app, "{'data':{'inventory':[{'iid':'vz','type':1,'lineitem':[{'key':'VMedia','duration':1,'tag':'id=none'},"
                + "{'key':'VMedia','duration':1,'tag':'id=v1'}]}]}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdViewContainer container = new AdViewContainer(activity);
        activity.setContentView(container);
        AdManagerAdView view = new AdManagerAdView(activity, "vz", container);
        List<String> events = new ArrayList<>();
        view.setAdListener(new AdManagerAdView.AdListenerV2() {
            public void onAdClicked(String name) { events.add("C:" + name); }
            public void onAdFailedToLoad(String name, String reason) { events.add("F:" + name); }
            public void onAdLoaded(String name) { events.add("L:" + name); }
            public void onAdRequested(String name) { events.add("R:" + name); }
        });
        view.onResume();
        await(() -> events.contains("L:VMedia"));
        shown(container, "Verizon ad").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("R:VMedia", "F:VMedia", "R:VMedia", "L:VMedia", "C:VMedia"), events);
        view.onDestroy();
    }
}
