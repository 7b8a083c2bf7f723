package com.zensatia.calculator;

import static com.zensatia.ads.mediation.MediationTest.adSource;
import static com.zensatia.calculator.StartTest.key;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.zensatia.calculator.manager.AppOpenAdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The app-open ad, through the process lifecycle that the start's startup provider sets going. A
 * class of its own: androidx.startup keeps what it started in statics, so only the first start in
 * a JVM (one per test class) attaches the process lifecycle to its app.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @After
    public void tearDown() {
        System.clearProperty("ads.source");
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBack() throws Exception {
        adSource("{'admob':{'" + AppOpenAdManager.AD_UNIT_ID + "':{'title':'Open ad'}}}");
        ActivityController<MainActivity> controller = StartTest.launch();
        shadowOf(Looper.getMainLooper()).idle();
        // the process stops 700 ms after its last activity, and starts again with the next
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNotNull(key(ad.getWindow().getDecorView(), "Open ad"));
    }
}
