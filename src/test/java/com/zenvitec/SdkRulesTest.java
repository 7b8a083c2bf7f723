package com.zenvitec;

import static com.zensatia.ads.mediation.MediationTest.adSource;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;
import com.zenvitec.buzzad.benefit.remoteconfig.AppTrackerRemoteConfig;
import com.zenvitec.lib.config.ConfigParams;
import com.zenvitec.lib.config.data.ConfigRepositoryImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Date;

/** Rules the com.zenvitec jobs rest on: reward results, the tracking flag cache, config update timing. */
@RunWith(RobolectricTestRunner.class)
public class SdkRulesTest {
    @After
    public void tearDown() {
        System.clearProperty("ads.source");
    }

    /** Taps a 5-point ad of unit "r" whose reward server answers resultCode (null: no server). */
    private static NativeAd tap(Activity activity, String userId, String resultCode) throws Exception {
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder(null).userId(userId).build());
        adSource(resultCode == null ? "{}" : "{'zenvitec':{'r':{'title':'T','reward_result':'" + resultCode + "'}}}");
        NativeAd ad = new NativeAd("r", new Ad(1, "T", "", null, "Go", new Creative(Creative.Type.IMAGE, "", 0), 5));
        NativeAdView view = new NativeAdView(activity);
        TextView title = new TextView(activity);
        view.addView(title);
        activity.setContentView(view);
        view.setClickableViews(Collections.singletonList(title));
        view.setNativeAd(ad);
        shadowOf(Looper.getMainLooper()).idle();
        title.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ad;
    }

    @Test
    public void aRewardCountsOnlyWhenTheServerGrantsItOrHadGrantedIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BuzzAdBenefit.init(activity, new BuzzAdBenefitConfig.Builder(activity).build());
        // Granted now or before: taken part, nothing more to get; refused or unanswered: the reward stays open.
        assertEquals(0, tap(activity, "u", "SUCCESS").getAvailableReward());
        assertEquals(0, tap(activity, "u", "ALREADY_PARTICIPATED").getAvailableReward());
        assertEquals(5, tap(activity, "u", "OVER_DAILY_CAP").getAvailableReward());
        assertEquals(5, tap(activity, "u", null).getAvailableReward());
        // An anonymous user's tap goes to the external login first; without a login the click does not go on.
        assertFalse(tap(activity, null, "SUCCESS").isClicked());
    }

    /** The flag is cached for eight hours; past them it is read from the config library's store (configPrefs-v1),
     *  which asks the server again only once its copy is six hours old. */
    @Test
    public void trackingFlagIsCachedForEightHoursThenFetchedAgain() throws Exception {
        adSource("{'zenvitec-config':{'app':{'configs':{'buzz_app_tracking_enabled':'false'}}}}");
        AppTrackerRemoteConfig config = AppTrackerRemoteConfig.getInstance();
        config.init(RuntimeEnvironment.getApplication(), "app", "ifa", "token");
        assertFalse(config.fetchAppTrackingEnabled().blockingGet());
        adSource("{'zenvitec-config':{'app':{'configs':{'buzz_app_tracking_enabled':'true'}}}}");
        assertFalse(config.fetchAppTrackingEnabled().blockingGet());

        Field lastUpdated = AppTrackerRemoteConfig.class.getDeclaredField("lastUpdated");
        lastUpdated.setAccessible(true);
        Date eightHoursAgo = new Date(System.currentTimeMillis() - AppTrackerRemoteConfig.UPDATE_INTERVAL - 1);
        lastUpdated.set(config, eightHoursAgo);
        assertFalse(config.fetchAppTrackingEnabled().blockingGet());
        RuntimeEnvironment.getApplication().getSharedPreferences("configPrefs-v1", 0).edit()
                .putLong(ConfigRepositoryImpl.KEY_CONFIG_LAST_UPDATED, eightHoursAgo.getTime()).commit();
        lastUpdated.set(config, eightHoursAgo);
        assertTrue(config.fetchAppTrackingEnabled().blockingGet());
    }

    @Test
    public void libConfigUpdateIsDueAfterSixHoursOrWhenTheParamsChange() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("configPrefs-v1", 0);
        ConfigRepositoryImpl repository = new ConfigRepositoryImpl(null, null, prefs);
        ConfigParams params = new ConfigParams.Builder("app", "http://localhost/").build();
        assertTrue(repository.isUpdateRequired(params));
        long sixHours = ConfigRepositoryImpl.CONFIG_UPDATE_INTERVAL;
        prefs.edit().putLong(ConfigRepositoryImpl.KEY_CONFIG_LAST_UPDATED, System.currentTimeMillis() - sixHours + 60_000).commit();
        assertFalse(repository.isUpdateRequired(params));
        prefs.edit().putLong(ConfigRepositoryImpl.KEY_CONFIG_LAST_UPDATED, System.currentTimeMillis() - sixHours - 1_000).commit();
        assertTrue(repository.isUpdateRequired(params));
        prefs.edit().putLong(ConfigRepositoryImpl.KEY_CONFIG_LAST_UPDATED, System.currentTimeMillis()).commit();
        ConfigParams other = new ConfigParams.Builder("other", "http://localhost/").build();
        assertTrue(repository.isUpdateRequired(other));
        // No update has succeeded since the change, so the next check is still due.
        assertTrue(repository.isUpdateRequired(other));
    }
}
