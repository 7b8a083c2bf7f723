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
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.calsavex.ads.DioActivity;
import com.calsavex.ads.ads.components.CustomWebView;
import com.zensatia.ads.mediation.AdManagerInterstitial;
import com.zensatia.calculator.MainActivity;
import com.zensatia.calculator.StartTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import ad.html.HtmlAd;
import ads.core.AdController;
import ads.core.AdEventListener;
import ads.core.AdListMerger;
import ads.error.AdError2;
import ads.interscroller.Ad;
import ads.listener.AdProviderListener;
import ads.listener.AdRequestListener;
import ads.mraid.bridge.MraidBridge;
import ads.media.cache.MediaCache;
import ads.model.AdItem;
import ads.model.DisplayableAd;
import ads.placement.AdLogger;
import ads.placement.AdQueueLoader;
import ads.placement.AdRequest2;
import ads.url.DefaultUrlFactory;
import app.ads.id.AdIdManager;
import stub.ads.LocalAdServer;

import org.json.JSONObject;

/** The ad SDKs of ads/, ad/ and com/calsavex as the app or the SDK calls them, on the local ad source. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    private static final String DIO_APP = "'app-1':{'placements':{'1001':{'type':'banner','status':'on'},"
            + "'2001':{'type':'interstitial','status':'on'}}}";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        System.clearProperty("ads.source");
        System.clearProperty(DefaultUrlFactory.SERVER_PROPERTY);
        System.clearProperty(com.zensatia.ads.mediation.common.Config.SERVER_PROPERTY);
    }

    private void initDio(String displayio) throws Exception {
        adSource("{'displayio':{" + DIO_APP + displayio + "}}");
        AdLogger.getInstance().init(app, null, "app-1", null);
        await(() -> AdLogger.getInstance().isInitialized());
    }

    /** The ad's web view finished loading its markup, as WebView reports it. */
    private static void finishPage(Ad ad) {
        CustomWebView webView = ((HtmlAd) ad).webView;
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://localhost/");
    }

    private static Ad currentAd(String placement) throws Exception {
        List<AdRequest2> requests = AdLogger.getInstance().getPlacement(placement).requests;
        AdQueueLoader provider = requests.isEmpty() ? null : requests.get(0).getProvider();
        return provider == null ? null : provider.getCurrentAd();
    }

    @Test
    public void displayIoBannerFillsTheBannerSlotAndATapOpensItsClick() throws Exception {
        String beacons = LocalAdServer.start();
        adSource("{'displayio':{" + DIO_APP + ",'1001':{'ads':[{'ad':{'type':'banner','subtype':'html','data':{"
                + "'markup':'<a href=\\'https://adv.example/\\'>DIO ad</a>','w':320,'h':50,"
                + "'imp':'" + beacons + "/imp?id=1','clickTracking':'" + beacons + "/clk'}},'offering':{}}]}}}");
        schedule(app, "{'data':{'inventory':[{'iid':'YOUR_AD_PLACEMENT_ID','type':1,'lineitem':"
                + "[{'key':'DisplayIO','duration':30,'tag':'app.id=app-1,id=1001'}]}]}}");
        MainActivity activity = StartTest.launch().get();
        await(() -> { try { return currentAd("1001") != null; } catch (Exception e) { return false; } });
        finishPage(currentAd("1001"));
        CustomWebView webView = ((HtmlAd) currentAd("1001")).webView;
        await(webView::isAttachedToWindow);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("DIO ad"));
        await(() -> served().contains("GET /imp?id=1&metric=adLoad"));
        MraidBridge mraid = (MraidBridge) shadowOf(webView).getJavascriptInterface("mraidBridge");
        assertEquals("banner", mraid.getPlacementType());
        assertFalse(new JSONObject(mraid.getExpandProperties()).getBoolean("useCustomClose") || mraid.supports("calendar"));
        mraid.open("https://adv.example/m");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://adv.example/m", shadowOf(app).getNextStartedActivity().getDataString());

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://adv.example/");
        Intent click = shadowOf(activity).getNextStartedActivity();
        assertEquals(DioActivity.class.getName() + " https://adv.example/", click.getComponent().getClassName() + " " + click.getStringExtra("clk"));
        await(() -> served().containsAll(Arrays.asList("GET /clk", "GET /imp?id=1")));
        activity.getAdView().onDestroy();
    }

    @Test
    public void adCreateBuildsTheAdItsTypeNamesAndNoFillOrMalformedAdsEndInNoAds() throws Exception {
        initDio(",'1001':{'ads':[{'ad':{'type':'banner'}},{'offering':{}}]}");
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true);
        String[][] cases = {{"banner", "html", "HtmlBannerAd"}, {"infeed", "jsTag", "InfeedHtmlAd"},
                {"infeed", "videoVast", "InfeedVideoAd"}, {"mediumrectangle", "mraidTag", "MraidHtmlAd"},
                {"interscroller", "html", "HtmlInterscrollerAd"}, {"interscroller", "videoVast", "VideoInterscrollerAd"},
                {"interstitial", "html", "InterstitialHtmlAd"}, {"interstitial", "videoVast", "VastVideoAd"},
                {"rewardedVideo", "videoVast", "RewardedVideoAd"}, {"outstreamvideo", "videoVast", "OutStreamVideoAd"},
                {"banner", "image", null}, {"popup", "html", null}};
        for (String[] c : cases) {
            Ad ad = Ad.create("t", new JSONObject().put("type", c[0]).put("subtype", c[1]).put("data", new JSONObject()), null);
            assertEquals(c[0] + "/" + c[1], c[2], ad == null ? null : ad.getClass().getSimpleName());
        }

        List<String> noAds = new ArrayList<>();
        AdRequestListener listener = new AdRequestListener() {
            public void onAdReceived(AdQueueLoader loader) { noAds.add("received"); }
            public void onNoAds(AdError2 error) { noAds.add(error.getMessage()); }
        };
        for (String placement : new String[] {"1001", "2001"}) {
            AdRequest2 request = AdLogger.getInstance().getPlacement(placement).newRequest();
            request.setListener(listener);
            request.requestAds();
        }
        await(() -> noAds.size() == 2);
        // An answer without an ads section at all.
        adSource("{'displayio':{" + DIO_APP + ",'2001':{'status':'ok'}}}");
        AdRequest2 request = AdLogger.getInstance().getPlacement("2001").newRequest();
        request.setListener(listener);
        request.requestAds();
        await(() -> noAds.size() == 3);
        assertEquals(Arrays.asList("No ads", "No ads", "No data section in response"), noAds);
    }

    @Test
    public void aClickOnAnInterscrollerAdInItsViewHolderOpensTheBrowser() throws Exception {
        initDio("");
        Ad ad = Ad.create("t", new JSONObject().put("type", "interscroller").put("subtype", "html")
                .put("data", new JSONObject()), null);
        ad.viewHolder = new Ad.AdViewHolder() { };
        ((HtmlAd) ad).openUrl(Uri.parse("https://adv.example/"));
        assertEquals("https://adv.example/", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void interstitialShowsInItsActivityAndItsCloseCountsDownWhileResumed() throws Exception {
        initDio(",'2001':{'ads':[{'ad':{'type':'interstitial','subtype':'html','data':"
                + "{'markup':'<p>Full</p>','w':320,'h':480,'xButtonCountdown':30}}}]}");
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true);
        AdRequest2 request = AdLogger.getInstance().getPlacement("2001").newRequest();
        HtmlAd ad = (HtmlAd) load(request, AdSdkTest::finishPage);
        Intent show = new Intent(app, DioActivity.class).putExtra("cmd", "show")
                .putExtra("placement", "2001").putExtra("request", request.getTag());
        // Paused at once: its close countdown must not run until the activity is resumed.
        ActivityController<DioActivity> controller = Robolectric.buildActivity(DioActivity.class, show).create().start().resume().pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse("X".contentEquals(ad.layoutHelper.closeButton.label.getText()));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("X", ad.layoutHelper.closeButton.label.getText().toString());
        ad.layoutHelper.closeButton.label.performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void mezzomediaInterstitialPopsUpLockedToPortraitAndIsDismissed() throws Exception {
        adSource("{'mezzomedia':{'300':{'title':'Mezzo ad','bg_color':'#202020'}}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        schedule(activity, "{'data':{'inventory':[{'iid':'inter','type':2,'lineitem':"
                + "[{'key':'Mezzomedia','duration':0,'tag':'pub.id=1,app.id=2,id=300'}]}]}}");
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        AdManagerInterstitial interstitial = new AdManagerInterstitial(activity, "inter");
        interstitial.setAdListener(new AdManagerInterstitial.AdListenerV2() {
            public void onAdLoaded(String p) { events.add("L:" + p); }
            public void onAdFailedToLoad(String p, String reason) { events.add("F:" + p); }
            public void onAdShown(String p) { events.add("S:" + p); }
            public void onAdDismissed(String p) { events.add("D:" + p); }
        });
        interstitial.requestInterstitial();
        await(() -> events.contains("S:Mezzomedia"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shown(dialog.getWindow().getDecorView(), "Mezzo ad") != null);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        dialog.cancel();
        await(() -> events.contains("D:Mezzomedia"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        assertEquals(Arrays.asList("L:Mezzomedia", "S:Mezzomedia", "D:Mezzomedia"), events);
    }

    @Test
    public void inFeedNativeAdsLoadForTheirSpotAndRecordImpressionAndClick() throws Exception {
        String url = LocalAdServer.start();
        adSource("{'infeed-config':{'com.zensatia.calculator':{'appconf':{'http_timeout':5,'appconf_retry_interval':3}}},"
                + "'infeed':{'spot-1':{'items':[{'ad_id':'a1','title':'Native A','position':1,'redirect_url':'https://adv.example/a',"
                + "'session_id':'s1','tp_imp_urls':['" + url + "/tp']}]}}}");
        AdIdManager.refreshAdInfo(app, "spot-1");
        AdController controller = AdIdManager.createAdRequest(app, "spot-1");
        List<DisplayableAd> loaded = new ArrayList<>();
        List<String> clicks = new ArrayList<>();
        controller.setAdListener(new AdEventListener() {
            public void onAdClicked(String redirect) { clicks.add(redirect); }
            public void onAdsLoaded(List<? extends DisplayableAd> list) { loaded.addAll(list); }
            public void onAdsLoadedFail(String reason) { clicks.add("fail " + reason); }
        });
        controller.loadAd();
        await(() -> !loaded.isEmpty());
        assertEquals("Native A", loaded.get(0).getTitle());
        assertTrue(served().stream().anyMatch(h -> h.startsWith("GET /ad?ad_type=5&adspot_id=spot-1&sequence=0")));

        controller.handleImpression(loaded.get(0));
        await(() -> served().contains("GET /tp") && served().stream().anyMatch(h -> h.startsWith("GET /imp?ad_id=a1")));
        controller.handleClick(loaded.get(0));
        assertEquals(Collections.singletonList("https://adv.example/a"), clicks);
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith(url + "/click?ad_id=a1"));
    }

    /** Requests the placement's ads and loads the first as the SDK does; whileLoading gets it once loadNext has run. */
    static Ad load(AdRequest2 request, Consumer<Ad> whileLoading) throws Exception {
        Ad[] loaded = new Ad[1];
        request.setListener(new AdRequestListener() {
            public void onAdReceived(AdQueueLoader loader) {
                loader.setListener(new AdProviderListener() {
                    public void onLoaded(Ad ad) { loaded[0] = ad; }
                    public void onFailedToLoad(AdError2 error) { }
                });
                loader.loadNext();
                whileLoading.accept(loader.getCurrentAd());
            }
            public void onNoAds(AdError2 error) { }
        });
        request.requestAds();
        await(() -> loaded[0] != null);
        return loaded[0];
    }

    /** The requests the local ad server took, as it logged them ("GET /path?query"). */
    static List<String> served() {
        List<String> served = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LocalAdServer")) served.add(item.msg);
        return served;
    }

    @Test
    public void nativeAdsMergeByPositionWithinTheVisibleRows() throws Exception {
        AdListMerger merger = new AdListMerger();
        merger.visibleCount = 3;
        // Each ad that fits raises the limit by one (2, 4, 2 fit: rows up to 6); e replaces a at row 2.
        merger.append(AdItem.parseList(("{'items':[{'ad_id':'a','position':2},{'ad_id':'b','position':5},"
                + "{'ad_id':'c','position':4},{'ad_id':'d','position':7},{'ad_id':'e','position':2}]}").replace('\'', '"')));
        List<String> placed = new ArrayList<>();
        for (Object ad : merger.ads) placed.add(((AdItem) ad).getAdId() + ":" + ((AdItem) ad).getPosition());
        assertEquals(Arrays.asList("e:2", "b:5", "c:4"), placed);
        assertEquals(7, merger.adOffset);
    }

    @Test
    public void mediaCacheCopiesAFileUrlIntoTheCacheAndReportsAMissingFile() throws Exception {
        initDio("");
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), "frames".getBytes(StandardCharsets.UTF_8));
        List<String> outcomes = new ArrayList<>();
        for (String url : new String[] {clip.toURI().toString(), "file:/nonexistent/gone.mp4"}) {
            MediaCache cache = new MediaCache(url);
            cache.setListener(new MediaCache.MediaCacheListener() {
                public void onSuccess() { outcomes.add(cache.getPlaybackUri().toString()); }
                public void onError() { outcomes.add("error"); }
            });
            int before = outcomes.size();
            cache.loadMedia();
            await(() -> outcomes.size() > before);
        }
        assertEquals("error", outcomes.get(1));
        File cached = new File(app.getCacheDir(), "example.ads-cache/" + clip.getName());
        assertEquals(cached.getPath(), outcomes.get(0));
        assertEquals("frames", new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8));
    }
}
