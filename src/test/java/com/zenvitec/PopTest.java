package com.zenvitec;

import static com.zensatia.ads.mediation.MediationTest.adSource;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.interactor.BuzzRouletteInteractor;
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop;
import com.zenvitec.buzzad.benefit.pop.DefaultPopControlService;
import com.zenvitec.buzzad.benefit.pop.PopConfig;
import com.zenvitec.buzzad.benefit.pop.PopContentActivity;
import com.zenvitec.buzzad.benefit.pop.PopNotificationReceiver;
import com.zenvitec.buzzad.benefit.pop.PopOverlayPermissionConfig;
import com.zenvitec.buzzad.benefit.pop.R;
import com.zenvitec.buzzad.benefit.pop.application.BuzzAdPopInternal;
import com.zenvitec.buzzad.benefit.pop.optin.BuzzAdPopOptInManager;
import com.zenvitec.buzzad.benefit.pop.pedometer.BuzzAdPopPedometer;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerConfig;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerFragment;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerProgressView.ProgressState;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerProgressView;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerRewardBottomSheet;
import com.zenvitec.buzzad.benefit.pop.potto.dialog.PottoDrawnNumberDialogFragment;
import com.zenvitec.buzzad.benefit.pop.potto.dialog.PottoResultDialogFragment.PottoResultType;
import com.zenvitec.buzzad.benefit.pop.potto.dialog.PottoResultDialogFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.dagger.base.Injection;
import com.zenvitec.pedometer.model.Milestone;
import io.mattcarroll.hover.HoverView;
import io.mattcarroll.hover.HoverViewStateType;
import java.time.Duration;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** The pop: its service, permission, notification, in-app icon, pedometer, potto, opt-in, and the roulette game. */
@RunWith(RobolectricTestRunner.class)
public class PopTest {
    private static final String UNIT = "pop-unit";

    /** The SDK outlives a test in this JVM: no user (an anonymous user previews at once), no ad source. */
    @After
    public void tearDown() {
        System.clearProperty("ads.source");
        try {
            BuzzAdBenefit.setUserProfile(null);
        } catch (IllegalStateException sdkNotStartedYet) {
        }
    }

    /** The SDK with a pop unit, its pop provider, and the pop opted in. */
    private static PopConfig init(boolean permission) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(permission);
        PopConfig popConfig = new PopConfig.Builder(UNIT).pedometerConfig(new PedometerConfig.Builder().build())
                .pottoConfig(new com.zenvitec.buzzad.benefit.pop.potto.PottoConfig(UNIT)).build();
        FeedConfig feedConfig = new FeedConfig.Builder(app, UNIT).build();
        BuzzAdBenefitConfig config = new BuzzAdBenefitConfig.Builder(app).add(popConfig).add(feedConfig).build();
        BuzzAdBenefit.init(app, config);
        new BuzzAdPopOptInManager(new DataStore(app, config.getAppId())).enablePop();
        return popConfig;
    }

    private static HoverView hoverView() {
        WindowManager windowManager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windowManager)).getViews()) {
            if (view instanceof HoverView) {
                return (HoverView) view;
            }
        }
        return null;
    }

    /** A finger's tap at the middle of the view as it shows on screen, through the activity's window. */
    private static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchTouchEvent(
                    MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The service runs in the foreground with the icon; a preview shows and counts down back to the icon. */
    @Test
    public void serviceShowsIconAndPreviewCountsDown() {
        Application app = RuntimeEnvironment.getApplication();
        BuzzAdPop.initialize(app, init(true));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DefaultPopControlService.class.getName(), start.getComponent().getClassName());

        BuzzAdPopInternal.getComponent().showPopUseCase().showPop();
        DefaultPopControlService service = Robolectric.buildService(DefaultPopControlService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        HoverView hover = hoverView();
        assertNotNull(hover);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(HoverViewStateType.PREVIEWED, hover.getState().getStateType());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(HoverViewStateType.COLLAPSED, hover.getState().getStateType());

        BuzzAdPop pop = new BuzzAdPop(app, UNIT);
        pop.removePop(app);
        assertEquals(DefaultPopControlService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(pop.isPopEnabled());
    }

    /** A pop service on a device that gives it no window for its hover view. */
    public static class WindowlessPopService extends DefaultPopControlService {
        @Override
        public HoverView buildHoverView(String unitId) {
            return null;
        }
    }

    /** Started to show the pop but unable to build the hover view, the service stops and turns the pop off. */
    @Test
    public void serviceWithoutAHoverViewStopsAndTurnsThePopOff() {
        Application app = RuntimeEnvironment.getApplication();
        BuzzAdPop.initialize(app, init(true));
        shadowOf(app).getNextStartedService();
        BuzzAdPopInternal.getComponent().showPopUseCase().showPop();
        WindowlessPopService service = Robolectric.buildService(WindowlessPopService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(new BuzzAdPop(app, UNIT).isPopEnabled());
    }

    /** The pop service previews the unit's custom message from the ad source (kept in the SDK's data store). */
    @Test
    public void serviceShowsTheCustomPreviewMessage() throws Exception {
        adSource("{'zenvitec':{'custom-preview:" + UNIT + "':{'text':'Walk and earn'}}}");
        Application app = RuntimeEnvironment.getApplication();
        BuzzAdPop.initialize(app, init(true));
        shadowOf(app).getNextStartedService();
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder(null).userId("u1").build());
        BuzzAdPopInternal.getComponent().showPopUseCase().showPop();
        Robolectric.buildService(DefaultPopControlService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View message = hoverView().getTabMessageView().getMessageView();
        assertEquals("Walk and earn", ((com.zenvitec.buzzad.benefit.pop.message.PopCustomMessageView) message).getMessage());
        View icon = hoverView().getMenu().getSection(0).getTabView(); // the icon beside the message, not over it
        assertTrue(message.getWidth() > 0 && icon.getWidth() > 0 && hoverView().getTabMessageView().getRight() <= icon.getLeft());
    }

    /** Once the session is ready the pop's remote config switches the pop feed toolbar's potto and pedometer entries on;
     *  the roulette entry shows for a complete profile; a tap on the roulette opens the game, on the pedometer its screen. */
    @Test
    public void popFeedToolbarShowsPottoPedometerAndRoulette() throws Exception {
        adSource("{'zenvitec':{'pop-remote-config':{'potto':true,'pedometer':true},'roulette':{'click':'https://example.com/roulette'}}}");
        Application app = RuntimeEnvironment.getApplication();
        BuzzAdPop.initialize(app, init(true));
        BuzzAdPopPedometer.initialize(Arrays.asList(new Milestone(1000, 50, false, false)));
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder(null).userId("u1").gender(UserProfile.Gender.FEMALE).build());
        shadowOf(Looper.getMainLooper()).idle();
        PopContentActivity activity = Robolectric.buildActivity(PopContentActivity.class,
                new Intent(app, PopContentActivity.class).putExtra(PopContentActivity.EXTRA_UNIT_ID, UNIT)).setup().get();
        FrameLayout toolbar = activity.findViewById(R.id.toolbarLayout);
        LinearLayout entries = (LinearLayout) toolbar.getChildAt(toolbar.getChildCount() - 1);
        StringBuilder shown = new StringBuilder(); // each entry's name, without its badge
        for (int i = 1; i < entries.getChildCount(); i++) {
            if (entries.getChildAt(i).isShown()) shown.append(((TextView) entries.getChildAt(i)).getText().toString().split(" ")[0]).append(';');
        }
        assertEquals("Potto;Pedometer;Roulette;", shown.toString());
        tap(activity, entries.getChildAt(3));
        assertEquals("https://example.com/roulette", shadowOf(app).getNextStartedActivity().getDataString());
        tap(activity, entries.getChildAt(2));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof PedometerFragment);
    }

    /** Without the permission nothing starts; asking opens the overlay setting, and the dialog asks first. */
    @Test
    public void permissionBranches() {
        Application app = RuntimeEnvironment.getApplication();
        BuzzAdPop.initialize(app, init(false));
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(BuzzAdPop.hasPermission(app));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BuzzAdPop.requestPermission(activity, 7);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        BuzzAdPop.requestPermissionWithDialog(activity, new PopOverlayPermissionConfig.Builder(
                R.string.bz_pop_notification_config_title).requestCode(8).build());
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        ShadowSettings.setCanDrawOverlays(true);
        BuzzAdPop.requestPermission(activity, 7);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /** A tap on the notification shows the pop and opens the feed screen. */
    @Test
    public void notificationTapOpensFeed() {
        Application app = RuntimeEnvironment.getApplication();
        BuzzAdPop.initialize(app, init(true));
        shadowOf(app).getNextStartedService();
        new PopNotificationReceiver().onReceive(app, new Intent(PopNotificationReceiver.ACTION_SHOW_POP_AND_OPEN_FEED)
                .putExtra(PopNotificationReceiver.EXTRA_UNIT_ID, UNIT));
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull(start);
        assertTrue(((com.zenvitec.buzzad.benefit.pop.domain.model.PopParams) start.getParcelableExtra(
                "com.zenvitec.buzzad.benefit.pop.PopControlService.POP")).getOpenFeed());
    }

    /** The in-app pop puts its icon into the activity's layout. */
    @Test
    public void inAppPopShowsIconInLayout() {
        Application app = RuntimeEnvironment.getApplication();
        BuzzAdPop.initialize(app, init(true));
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout layout = new FrameLayout(activity);
        activity.setContentView(layout);
        new BuzzAdPop(app, UNIT).showInAppPop(activity, layout);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(layout.getChildCount() > 0 && layout.getChildAt(0) instanceof HoverView);
    }

    /** Pedometer: the feed screen's deep link opens it with square rings; a reached milestone's ring claims its reward into
     *  the bottom sheet once the ad source answers (no entry refuses it); steps counted while it is open reach it, and
     *  the next ring's sheet tells the steps left; the history shows both charts and both totals on the screen. */
    @Test
    public void pedometerClaimsReachedMilestone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BuzzAdPop.initialize(app, init(true));
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder(null).userId("u1").build());
        BuzzAdPopPedometer.initialize(Arrays.asList(new Milestone(1000, 50, false, false), new Milestone(5000, 100, false, false)));
        BuzzAdPopPedometer.setActivated(true);
        BuzzAdPopPedometer.onStep(1200);
        Intent intent = new Intent(app, PopContentActivity.class).setData(android.net.Uri.parse("app://pop/pedometer"))
                .putExtra(PopContentActivity.EXTRA_UNIT_ID, UNIT);
        PopContentActivity activity = Robolectric.buildActivity(PopContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PedometerFragment fragment = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PedometerFragment) fragment = (PedometerFragment) f;
        }
        assertNotNull(fragment);
        LinearLayout rings = fragment.requireView().findViewById(R.id.layoutPedometerProgress);
        assertEquals(2, rings.getChildCount());
        PedometerProgressView first = (PedometerProgressView) rings.getChildAt(0);
        View ring = first.findViewById(R.id.circleProgressView);
        assertTrue(ring.getHeight() > 0 && ring.getHeight() == ring.getWidth());
        assertEquals(ProgressState.REWARD_AVAILABLE, first.getState());
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.pop_pedometer_toast_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(BuzzAdPopPedometer.milestones.get(0).getRewarded());
        adSource("{'zenvitec':{'pedometer-reward':{}}}");
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(PedometerRewardBottomSheet.Companion.getTAG()));
        assertTrue(BuzzAdPopPedometer.milestones.get(0).getRewarded());

        BuzzAdPopPedometer.onStep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1,500 steps", ((TextView) fragment.requireView().findViewById(R.id.textStepCount)).getText().toString());
        rings.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = activity.getSupportFragmentManager().findFragmentByTag(PedometerRewardBottomSheet.Companion.getTAG()).requireView();
        assertEquals("3500 more steps to go", ((TextView) sheet.findViewById(R.id.textPedometerRewardDescription)).getText().toString());

        activity.launchPedometerHistory();
        shadowOf(Looper.getMainLooper()).idle();
        View history = activity.getSupportFragmentManager().getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1).requireView();
        assertEquals(7, ((com.zenvitec.buzzad.benefit.pop.pedometer.BarChartView) history.findViewById(R.id.barChartWeek)).getChartData().size());
        assertEquals(30, ((com.zenvitec.buzzad.benefit.pop.pedometer.BarChartView) history.findViewById(R.id.barChartMonth)).getChartData().size());
        assertTrue(((TextView) history.findViewById(R.id.textRecent7DaysSteps)).getText().toString().contains("1,500"));
        for (int id : new int[] {R.id.barChartWeek, R.id.barChartMonth, R.id.textRecent7DaysTitle, R.id.textRecent7DaysSteps,
                R.id.textRecent30DaysTitle, R.id.textRecent30DaysSteps}) {
            View view = history.findViewById(id);
            assertTrue(view.getHeight() > 0 && top(view) + view.getHeight() <= activity.getWindow().getDecorView().getHeight());
        }
    }

    /** Potto: a draw shows its number at once and is kept, so today offers no draw again; on the last day the result
     *  follows the drawn against the winning numbers (a win, then a loss), and a missed day leaves the week uncollected. */
    @Test
    public void pottoDrawsOnceADayAndShowsTheResult() throws Exception {
        String lottery = "{'zenvitec':{'lottery':{'id':'w1','numbers':[3,8,12,33,40],'days':7,'today':%d,'winning':%s},"
                + "'lottery-draw':{'number':21}}}";
        adSource(String.format(lottery, 6, "[3,8,12,21,33,40]"));
        Application app = RuntimeEnvironment.getApplication();
        BuzzAdPop.initialize(app, init(true));
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder(null).userId("u1").build());
        PopContentActivity activity = openPotto(app);
        LinearLayout days = activity.findViewById(R.id.dailyStatusItemsContainer);
        assertEquals(7, days.getChildCount());
        assertTrue(activity.findViewById(R.id.placeholderDrawButton).isShown());
        activity.findViewById(R.id.placeholderDrawButton).performClick();
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        androidx.fragment.app.Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("PottoDrawnNumberDialogFragment");
        assertEquals("21", ((TextView) dialog.requireView().findViewById(R.id.lotteryNumber)).getText().toString());
        assertEquals("21", ((TextView) ((LinearLayout) days.getChildAt(5)).getChildAt(1)).getText().toString());
        assertFalse(activity.findViewById(R.id.placeholderDrawButton).isShown());
        assertFalse(openPotto(app).findViewById(R.id.placeholderDrawButton).isShown());

        adSource(String.format(lottery, 7, "[3,8,12,21,33,40]"));
        assertEquals(activity.getString(R.string.pop_potto_dialog_result_title_win), resultTitle(openPotto(app)));
        adSource(String.format(lottery, 7, "[1,2,3,4,5,6]"));
        assertEquals(activity.getString(R.string.pop_potto_dialog_result_title_lose), resultTitle(openPotto(app)));
        adSource("{'zenvitec':{'lottery':{'id':'w2','numbers':[3,8],'days':7,'today':7,'winning':[1,2,3,4,5,6]}}}");
        assertEquals(activity.getString(R.string.pop_potto_dialogue_result_title_uncollected), resultTitle(openPotto(app)));
    }

    private static PopContentActivity openPotto(Application app) throws InterruptedException {
        return open(app, UNIT, "app://pop/potto");
    }

    /** The pop's feed screen (deepLink null) or one of its screens, once loaded. */
    private static PopContentActivity open(Application app, String unit, String deepLink) throws InterruptedException {
        app.getSharedPreferences("zenvitec_benefit_" + com.zenvitec.buzzad.benefit.BuzzAdBenefitBase.getInstance().getCore().getAppId(), 0)
                .edit().putBoolean("privacy_policy_accepted", true).commit();
        Intent intent = new Intent(app, PopContentActivity.class).putExtra(PopContentActivity.EXTRA_UNIT_ID, unit);
        if (deepLink != null) intent.setData(android.net.Uri.parse(deepLink));
        PopContentActivity activity = Robolectric.buildActivity(PopContentActivity.class, intent).setup().get();
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        return activity;
    }

    /** Another pop unit in this mode, added as BuzzAdBenefitConfig.Builder.add does (the SDK starts once a JVM). */
    private static void initPop(Application app, String unit, PopConfig.PopMode mode) {
        PopConfig config = new PopConfig.Builder(unit).popMode(mode).pedometerConfig(new PedometerConfig.Builder().build()).build();
        com.zenvitec.buzzad.benefit.BuzzAdBenefitBase.getInstance().getConfig().addUnitConfig(config);
        BuzzAdPop.initialize(app, config);
    }

    private static final String FEED = "'zenvitec-feed':{'%s':{'ads':[{'id':1,'title':'Ad A','reward':10,"
            + "'click':'https://a.example/','icon':'%s'},{'id':2,'title':'Ad B','icon':'%s'}]}}";

    /** A rewarded ad of the pop's feed tells its points (the pop's own feed fragment). */
    @Test
    public void rewardedPopFeedAdShowsThePopFeedback() throws Exception {
        adSource("{" + String.format(FEED, UNIT, "", "") + ",'zenvitec':{'" + UNIT + "':{'title':'Ad A'}}}");
        Application app = RuntimeEnvironment.getApplication();
        BuzzAdPop.initialize(app, init(true));
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder(null).userId("u1").build());
        PopContentActivity activity = open(app, UNIT, null);
        FeedScreenTest.find(activity.getWindow().getDecorView(), "Ad A").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.bz_pop_ad_rewarded_message, 10), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The SDK's images load through its UIL adapter: a feed ad icon from a local HTTP server and one from a file:// URI. */
    @Test
    public void popFeedAdIconsLoadFromHttpAndFile() throws Exception {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        java.io.File file = java.io.File.createTempFile("icon", ".png");
        java.nio.file.Files.write(file.toPath(), png.toByteArray());
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/icon.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            adSource("{" + String.format(FEED, "pop-icons", "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png", "file://" + file.getAbsolutePath()) + "}");
            Application app = RuntimeEnvironment.getApplication();
            BuzzAdPop.initialize(app, init(true));
            initPop(app, "pop-icons", PopConfig.PopMode.DEFAULT_POP);
            BuzzAdBenefit.setUserProfile(new UserProfile.Builder(null).userId("u1").build());
            PopContentActivity activity = open(app, "pop-icons", null);
            for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
            for (String title : new String[] {"Ad A", "Ad B"}) {
                android.widget.ImageView icon = ((View) FeedScreenTest.find(activity.getWindow().getDecorView(), title).getParent())
                        .findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.imageIcon);
                assertTrue(title, icon.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
            }
        } finally {
            server.stop(0);
        }
    }

    /** The pop feed's header, below the toolbar: the custom preview message opens its landing URL; in PEDOMETER_POP
     *  today's steps open the pedometer's history and the description the pedometer. */
    @Test
    public void popFeedHeaderFollowsThePopMode() throws Exception {
        adSource("{" + String.format(FEED, UNIT, "", "") + ",'zenvitec':{'custom-preview:" + UNIT + "':{'text':'Walk and earn','click':'https://c.example/'}}}");
        Application app = RuntimeEnvironment.getApplication();
        BuzzAdPop.initialize(app, init(true));
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder(null).userId("u1").build());
        new BuzzAdPop(app, UNIT).refreshConfig();
        PopContentActivity activity = open(app, UNIT, null);
        View toolbar = activity.findViewById(R.id.toolbarLayout);
        assertTrue(top(FeedScreenTest.find(activity.getWindow().getDecorView(), "Walk and earn")) >= top(toolbar) + toolbar.getHeight());
        tap(activity, (View) FeedScreenTest.find(activity.getWindow().getDecorView(), "Walk and earn").getParent());
        assertEquals("https://c.example/", shadowOf(app).getNextStartedActivity().getDataString());

        initPop(app, "pop-steps", PopConfig.PopMode.PEDOMETER_POP);
        BuzzAdPopPedometer.initialize(Arrays.asList(new Milestone(1000, 50, false, false)));
        BuzzAdPopPedometer.onStep(300);
        activity = open(app, "pop-steps", null);
        assertEquals("300", ((TextView) activity.findViewById(R.id.textStepCount)).getText().toString());
        toolbar = activity.findViewById(R.id.toolbarLayout);
        assertTrue(top(activity.findViewById(R.id.buzzCircleProgressView)) >= top(toolbar) + toolbar.getHeight());
        tap(activity, activity.findViewById(R.id.layoutSteps));
        assertTrue(top(activity) instanceof com.zenvitec.buzzad.benefit.pop.pedometer.PedometerHistoryFragment);
        activity.getSupportFragmentManager().popBackStackImmediate();
        tap(activity, activity.findViewById(R.id.pedometerDescription));
        assertTrue(top(activity) instanceof PedometerFragment);
    }

    /** Where the view's top shows in its window. */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static androidx.fragment.app.Fragment top(PopContentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The lottery, pedometer and history screens cover the feed and take the taps over the feed's ads. */
    @Test
    public void popScreensKeepTapsFromTheFeed() throws Exception {
        adSource("{" + String.format(FEED, UNIT, "", "") + ",'zenvitec':{'lottery':{'id':'w1','numbers':[3],'days':7,'today':2,'winning':[1,2,3,4,5,6]}}}");
        Application app = RuntimeEnvironment.getApplication();
        BuzzAdPop.initialize(app, init(true));
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder(null).userId("u1").build());
        BuzzAdPopPedometer.initialize(Arrays.asList(new Milestone(1000, 50, false, false)));
        for (String screen : new String[] {"potto", "pedometer", "pedometer-history"}) {
            PopContentActivity activity = open(app, UNIT, "app://pop/" + screen);
            View view = top(activity).requireView();
            assertTrue(screen, view.getHeight() == activity.getWindow().getDecorView().findViewById(android.R.id.content).getHeight()
                    && view.getBackground() != null);
            tap(activity, FeedScreenTest.find(activity.getWindow().getDecorView(), "Ad A")); // where the feed's ad lies below
            assertNull(screen, shadowOf(app).getNextStartedActivity());
        }
    }

    /** Taps the potto's result button and reads the result dialog's title. */
    private static String resultTitle(PopContentActivity activity) {
        View button = activity.findViewById(R.id.placeholderButton);
        assertTrue(button.isShown());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ((PottoResultDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PottoResultDialogFragment.Companion.getTAG())).requireView().findViewById(R.id.titleView)).getText().toString();
    }

    /** Opt-in: confirming without the permission opens the overlay setting; with it the pop shows and the sheet closes. */
    @Test
    public void optInOpensSettingThenShowsPop() {
        Application app = RuntimeEnvironment.getApplication();
        BuzzAdPop.initialize(app, init(false));
        Intent intent = com.zenvitec.buzzad.benefit.pop.optin.OptInAndShowPopActivity.getIntent(app, UNIT);
        Activity sheet = Robolectric.buildActivity(com.zenvitec.buzzad.benefit.pop.optin.OptInAndShowPopActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Turn on", ((TextView) sheet.findViewById(R.id.confirmButton)).getText().toString());
        assertEquals("Cancel", ((TextView) sheet.findViewById(R.id.cancelButton)).getText().toString());
        sheet.findViewById(R.id.confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(sheet).getNextStartedActivity().getAction());
        assertFalse(sheet.isFinishing());

        ShadowSettings.setCanDrawOverlays(true);
        sheet.findViewById(R.id.confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.isFinishing());
    }


    private static AppCompatActivity show(androidx.fragment.app.DialogFragment dialog) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), "d");
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Potto: the drawn number, then the week's result (a win shows the numbers, an unfinished loss the uncollected text). */
    @Test
    public void pottoDialogsShowTheDrawAndTheResult() {
        PottoDrawnNumberDialogFragment drawn = PottoDrawnNumberDialogFragment.newInstance(17);
        show(drawn);
        assertEquals("17", ((TextView) drawn.requireView().findViewById(R.id.lotteryNumber)).getText().toString());
        drawn.requireView().findViewById(R.id.okButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawn.isAdded());

        PottoResultDialogFragment win = PottoResultDialogFragment.newInstance(PottoResultType.WIN, Arrays.asList(3, 8, 12, 21, 33, 40), true);
        AppCompatActivity activity = show(win);
        View view = win.requireView();
        assertEquals(activity.getString(R.string.pop_potto_dialog_result_title_win), ((TextView) view.findViewById(R.id.titleView)).getText().toString());
        LinearLayout balls = view.findViewById(R.id.resultNumbersView);
        assertEquals("21", ((TextView) balls.getChildAt(3)).getText().toString());
        assertTrue(balls.getChildAt(3).isEnabled());

        PottoResultDialogFragment lose = PottoResultDialogFragment.newInstance(PottoResultType.LOSE, Arrays.asList(1, 2, 3, 4, 5, 6), false);
        show(lose);
        assertEquals(activity.getString(R.string.pop_potto_dialogue_result_title_uncollected),
                ((TextView) lose.requireView().findViewById(R.id.titleView)).getText().toString());
        assertFalse(((LinearLayout) lose.requireView().findViewById(R.id.resultNumbersView)).getChildAt(0).isEnabled());
    }

    /** Milestone rings: a reached goal offers its reward until claimed, then shows completed; the next goal stays in progress. */
    @Test
    public void milestoneRingFollowsStepsAndClaims() {
        BuzzAdPopPedometer.initialize(Arrays.asList(new Milestone(1000, 50, false, false), new Milestone(5000, 100, false, false)));
        BuzzAdPopPedometer.onStep(1200);
        PedometerProgressView ring = new PedometerProgressView(RuntimeEnvironment.getApplication());
        ring.setMilestone(BuzzAdPopPedometer.rewardableMilestone);
        assertEquals(ProgressState.REWARD_AVAILABLE, ring.getState());
        assertEquals(View.VISIBLE, ring.findViewById(R.id.textRewardAvailable).getVisibility());

        BuzzAdPopPedometer.onRewarded(BuzzAdPopPedometer.rewardableMilestone);
        ring.setMilestone(BuzzAdPopPedometer.milestones.get(0));
        assertEquals(ProgressState.COMPLETED, ring.getState());
        ring.setMilestone(BuzzAdPopPedometer.targetMilestone);
        assertEquals(ProgressState.IN_PROGRESS, ring.getState());
        assertEquals(View.VISIBLE, ring.findViewById(R.id.layoutCircleProgressView).getVisibility());
        assertEquals(View.GONE, ring.findViewById(R.id.layoutCompleted).getVisibility());
        assertEquals("5000", ((TextView) ring.findViewById(R.id.textMaxProgress)).getText().toString());
        assertEquals(Arrays.asList(0L, 1200L), BuzzAdPopPedometer.getStepHistory(2));
    }

    /** Roulette: offered once initialized with a complete profile (gender set) while the game is served; its badge counts tickets. */
    @Test
    public void rouletteNeedsACompleteProfile() throws Exception {
        adSource("{'zenvitec':{'roulette':{'title':'Roulette','click':'https://example.com/roulette','tickets':3}}}");
        SdkFeedGame game = new BuzzRouletteInteractor().getBuzzRoulette();
        assertTrue(game.isIntegrated());
        game.init((Application) RuntimeEnvironment.getApplication());
        game.setProfile(new UserProfile.Builder(null).userId("u1").build());
        assertFalse(game.isAvailable());
        game.setProfile(new UserProfile.Builder(null).userId("u1").gender(UserProfile.Gender.FEMALE).build());
        assertTrue(game.isAvailable());
        assertEquals(Integer.valueOf(3), game.getNotificationCount().blockingGet());
    }
}
