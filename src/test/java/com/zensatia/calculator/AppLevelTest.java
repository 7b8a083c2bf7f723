package com.zensatia.calculator;

import static com.zensatia.calculator.StartTest.key;
import static com.zensatia.calculator.StartTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Switch;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.Config;
import app.billing.BillingManager;
import app.calc.screen.SettingsFragment2;
import app.calculator.adapter.NavigationAdapter;
import app.dialog.ExitDialogFragment;
import app.viewmodel.GeneralCalculatorViewModel;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.zensatia.calculator.manager.AppOpenAdManager;
import com.zensatia.calculator.type.Calculator;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

/** Settings, favorites, exit, remove ads, review and app-open ad, each reached from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppLevelTest {
    private static final String SKU = "com.zensatia.calculator.remove_ads";

    private ActivityController<MainActivity> controller;

    @Before
    public void resetState() throws InterruptedException {
        BillingClient.ownedPurchases.clear();
        BillingManager.Companion.getOrCreate(RuntimeEnvironment.getApplication()).onBillingServiceDisconnected();
        edit(MutablePreferences::clear);
    }

    @After
    public void clearState() throws InterruptedException {
        if (controller != null && !controller.get().isDestroyed()) controller.pause().stop().destroy();
        BillingClient.ownedPurchases.clear();
        System.clearProperty("ads.source");
        edit(MutablePreferences::clear);
    }

    private MainActivity start() {
        controller = StartTest.launch();
        idle();
        return controller.get();
    }

    /** Once the settings store holds the value, closes the app and starts it again. */
    private MainActivity restart(Preferences.Key<String> key, String value) throws InterruptedException {
        awaitStored(key, value);
        controller.pause().stop().destroy();
        return start();
    }

    private static void awaitStored(Preferences.Key<String> key, String value) throws InterruptedException {
        for (int i = 0; i < 250 && !value.equals(stored(key)); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(value, stored(key));
    }

    private static String stored(Preferences.Key<String> key) throws InterruptedException {
        Preferences prefs = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                FlowKt.first(App.Companion.getCache("settings").getData(), cont));
        return prefs.get(key);
    }

    private static void edit(Consumer<MutablePreferences> change) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                PreferencesKt.edit(App.Companion.getCache("settings"), (prefs, c) -> {
                    change.accept(prefs);
                    return Unit.INSTANCE;
                }, cont));
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.calculator_layout);
    }

    private static View settings(MainActivity activity) {
        press(activity.getWindow().getDecorView(), text(R.string.settings));
        Fragment fragment = shown(activity);
        assertTrue(fragment instanceof SettingsFragment2);
        return fragment.requireView();
    }

    /** Picks the item labelled text in the selection dialog that a settings row opened. */
    private static void pick(MainActivity activity, int titleId, String text) {
        press(activity.getSupportFragmentManager().findFragmentByTag("select_" + titleId).requireView(), text);
    }

    private static Switch switchOf(View settings, String label) {
        ViewGroup row = (ViewGroup) key(settings, label);
        return (Switch) row.getChildAt(1);
    }

    private static Calculator drawerRow(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.calculator_list);
        return ((NavigationAdapter) list.getAdapter()).getCalculatorAt(position);
    }

    private static DrawerLayout drawerLayout(MainActivity activity) {
        return (DrawerLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static boolean keepsScreenOn(MainActivity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private static String compute(MainActivity activity, String... keys) {
        Fragment fragment = shown(activity);
        press(fragment.requireView(), keys);
        return new ViewModelProvider(fragment).get(GeneralCalculatorViewModel.class).getExpression();
    }

    /**
     * The process comes to the foreground: ProcessLifecycleOwner's ON_START, driven here because its
     * startup provider attaches it to the first start in a JVM only (AppOpenAdTest takes the real
     * path). Returns the newest dialog.
     */
    private static Dialog foreground() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        idle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        return ShadowDialog.getLatestDialog();
    }

    /** The local ad source (stub.ads.LocalAdSource) fills this AdMob unit with an ad. */
    private static void adSource(String unit) throws Exception {
        File source = File.createTempFile("ads", ".json");
        Files.write(source.toPath(), ("{\"admob\":{\"" + unit + "\":{\"title\":\"Open ad\"}}}").getBytes());
        System.setProperty("ads.source", source.getPath());
    }

    private static ExitDialogFragment back(MainActivity activity) {
        activity.onBackPressed();
        idle();
        return (ExitDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("exit_dialog");
    }

    private static void own(boolean acknowledged) throws Exception {
        BillingClient.ownedPurchases.add(new Purchase(
                "{\"productId\":\"" + SKU + "\",\"acknowledged\":" + acknowledged + "}", ""));
    }

    @Test
    public void settingsRowsTakeEffectAndSurviveARestart() throws Exception {
        MainActivity activity = start();
        assertEquals("0.333333", compute(activity, "1", "÷", "3", "="));

        View settings = settings(activity);
        press(settings, text(R.string.settings_decimal_places));
        pick(activity, R.string.settings_decimal_places, "2");
        press(settings, text(R.string.settings_keep_screen_on));
        assertTrue(keepsScreenOn(activity));
        switchOf(settings, text(R.string.settings_open_drawer)).performClick();
        press(settings, text(R.string.settings_keep_record));
        assertFalse(switchOf(settings, text(R.string.settings_keep_record)).isChecked());

        // back leaves the settings for the calculator
        activity.onBackPressed();
        idle();
        assertEquals("0.33", compute(activity, "AC", "1", "÷", "3", "="));

        activity = restart(Config.INSTANCE.getKEEP_RECORD(), "false");
        assertTrue(keepsScreenOn(activity));
        assertTrue(drawerLayout(activity).isDrawerOpen(Gravity.START));
        assertEquals("0.33", compute(activity, "AC", "1", "÷", "3", "="));
        settings = settings(activity);
        assertFalse(switchOf(settings, text(R.string.settings_keep_record)).isChecked());
        assertTrue(switchOf(settings, text(R.string.settings_keep_screen_on)).isChecked());
    }

    @Test
    public void startUpCalculatorIsOpenedOnTheNextStart() throws Exception {
        MainActivity activity = start();
        View settings = settings(activity);
        press(settings, text(R.string.settings_start_up_calculator));
        pick(activity, R.string.settings_start_up_calculator, text(R.string.unit_converter));
        assertNotNull(key(settings, text(R.string.unit_converter)));

        restart(Config.INSTANCE.getSTART_UP_CALCULATOR(), Calculator.UNIT_CONVERTER.name());
        // MainActivity records the calculator it opened
        awaitStored(Config.INSTANCE.getLAST_USED_CALCULATOR(), Calculator.UNIT_CONVERTER.name());
    }

    @Test
    public void starTogglesFavoritesWhichLeadTheDrawerAcrossARestart() throws Exception {
        MainActivity activity = start();
        // the default favorites lead the drawer, behind their header
        assertEquals(Calculator.GENERAL_CALCULATOR, drawerRow(activity, 1));
        assertEquals(Calculator.UNIT_CONVERTER, drawerRow(activity, 2));

        press(shown(activity).requireView(), "☆");
        assertEquals(text(R.string.favorite_remove), ShadowToast.getTextOfLatestToast());
        assertEquals(Calculator.UNIT_CONVERTER, drawerRow(activity, 1));

        activity = restart(Config.INSTANCE.getFAVORITE_CALCULATOR(),
                "[\"UNIT_CONVERTER\",\"LOAN_CALCULATOR\",\"SALARY_CALCULATOR\"]");
        assertEquals(Calculator.UNIT_CONVERTER, drawerRow(activity, 1));
        // an added favorite goes first
        press(shown(activity).requireView(), "☆");
        assertEquals(Calculator.GENERAL_CALCULATOR, drawerRow(activity, 1));
        assertEquals(Calculator.UNIT_CONVERTER, drawerRow(activity, 2));
    }

    @Test
    public void backClosesTheDrawerElseAsksBeforeLeaving() {
        MainActivity activity = start();
        // a swipe opens the drawer without the menu button
        drawerLayout(activity).openDrawer(Gravity.START, false);
        idle();
        // back closes it; only the next back asks
        assertNull(back(activity));

        ExitDialogFragment dialog = back(activity);
        // unpaid: the dialog carries its MRECT ad
        assertEquals(View.VISIBLE, dialog.binding.container.getVisibility());
        press(dialog.requireView(), text(R.string.cancel));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("exit_dialog"));
        assertFalse(activity.isFinishing());

        press(back(activity).requireView(), text(R.string.exit));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removeAdsAnswersEachPurchaseCode() {
        MainActivity activity = start();
        View topBar = key(activity.getWindow().getDecorView(), text(R.string.remove_ads));
        // 1003: not owned, the ads stay
        assertEquals(View.VISIBLE, topBar.getVisibility());
        // 1004: the store offers no product
        topBar.performClick();
        assertEquals(text(R.string.str_no_products), ShadowToast.getTextOfLatestToast());
        // 0: billing not connected yet
        BillingManager.Companion.getOrCreate(activity).onBillingServiceDisconnected();
        topBar.performClick();
        assertEquals(text(R.string.str_try_later), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownedPurchaseHidesTheAds() throws Exception {
        adSource(AppOpenAdManager.AD_UNIT_ID);
        own(true);
        MainActivity activity = start();
        // 1001: no banner bar, no app-open ad, and the exit dialog has no ad
        assertEquals(View.GONE, key(activity.getWindow().getDecorView(), text(R.string.remove_ads)).getVisibility());
        assertNull(foreground());
        assertEquals(View.GONE, back(activity).binding.container.getVisibility());
    }

    @Test
    public void purchaseRules() throws Exception {
        // unacknowledged and not bought here lately: 1003
        own(false);
        assertEquals(View.VISIBLE, key(start().getWindow().getDecorView(), "Remove ads").getVisibility());
        controller.pause().stop().destroy();
        // unacknowledged but bought within the week: 1001
        RuntimeEnvironment.getApplication().getSharedPreferences("purchase", 0).edit()
                .putLong(SKU, System.currentTimeMillis()).commit();
        assertEquals(View.GONE, key(start().getWindow().getDecorView(), "Remove ads").getVisibility());
        controller.pause().stop().destroy();
        // owned, but the ad test flag keeps the ads
        edit(prefs -> prefs.set(Config.INSTANCE.getAD_TEST(), "true"));
        assertEquals(View.VISIBLE, key(start().getWindow().getDecorView(), "Remove ads").getVisibility());
    }

    @Test
    public void reviewIsAskedAtMostWeeklyAndItsFailureIsHarmless() throws Exception {
        // the first start keeps its prompt time, five days ago: no review yet
        start();
        assertFalse(reviewRequested());
        for (int i = 0; i < 250 && stored(Config.INSTANCE.getREVIEW_LAUNCH_TIME()) == null; i++) {
            Thread.sleep(20);
            idle();
        }
        long firstTime = Long.parseLong(stored(Config.INSTANCE.getREVIEW_LAUNCH_TIME()));
        assertEquals(5, Math.round((System.currentTimeMillis() - firstTime) / 86_400_000.0));
        controller.pause().stop().destroy();

        // two days on (the kept time moved back as far), the review comes due
        String twoDaysOn = String.valueOf(firstTime - 2 * 86_400_000L - 60_000L);
        edit(prefs -> prefs.set(Config.INSTANCE.getREVIEW_LAUNCH_TIME(), twoDaysOn));
        MainActivity activity = start();
        assertTrue(reviewRequested());
        // no Play store here: the request fails, the time is kept, the app goes on
        assertEquals(twoDaysOn, stored(Config.INSTANCE.getREVIEW_LAUNCH_TIME()));
        assertEquals("42", compute(activity, "6", "×", "7", "="));
    }

    private static boolean reviewRequested() {
        return ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(item -> item.msg.contains("requestInAppReview"));
    }
}
