package app;

import static com.zensatia.ads.mediation.MediationTest.adSource;
import static com.zensatia.ads.mediation.MediationTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.mmc.man.data.AdData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import ad.sdk.core.BrowserUtil;
import ad.sdk.core.bridge.BridgeConfig;
import ad.sdk.core.config.InitInfoStore;
import app.initinfo.InitInfoScheduler;

/** The Mezzomedia init-info poller on the local ad source (network "mezzomedia-init", keyed by the ad id). */
@RunWith(RobolectricTestRunner.class)
public class InitInfoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        System.clearProperty("ads.source");
    }

    private String bridgeChanged() {
        return app.getSharedPreferences(InitInfoStore.PREFS, Context.MODE_PRIVATE).getString("bridge_changed", null);
    }

    @Test
    public void initInfoIsFetchedAppliedCachedAndFlagsAChangedBridgeVersion() throws Exception {
        adSource("{'mezzomedia-init':{'300':{'period':'3600000','bridge_ver':'2','request_timeout':'5000',"
                + "'browser_info':'chrome'}}}");
        AdData data = new AdData();
        data.h0("inter", "", 1, 2, 300, "", "", "", 0, 0);
        InitInfoScheduler scheduler = new InitInfoScheduler();
        scheduler.attach(app, data);
        AtomicInteger done = new AtomicInteger();
        scheduler.startInitInfo(false, done::incrementAndGet);
        await(() -> done.get() == 1);
        assertEquals(5000, BridgeConfig.timeout);
        assertEquals("chrome", BrowserUtil.TEMP_BROWSERINFO);
        assertEquals("1", bridgeChanged());
        assertTrue(InitInfoStore.readLastRequestTime(app) > 0);

        // The same bridge version again is no change.
        scheduler.requestInitInfo(done::incrementAndGet);
        await(() -> done.get() == 2);
        assertEquals("0", bridgeChanged());

        // Unscheduled, a start requests at once even though the cached period has not elapsed.
        scheduler.startInitInfo(false, done::incrementAndGet);
        await(() -> done.get() == 3);

        // A new poller starts from the cached init info.
        BridgeConfig.timeout = 3000;
        InitInfoScheduler restarted = new InitInfoScheduler();
        restarted.attach(app, data);
        restarted.loadCachedInitInfo();
        assertEquals(5000, BridgeConfig.timeout);
    }
}
