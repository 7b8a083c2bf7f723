package com.zenvitec;

import static com.zensatia.ads.mediation.MediationTest.adSource;
import static com.zensatia.ads.mediation.MediationTest.await;
import static com.zensatia.ads.mediation.MediationTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;
import androidx.datastore.preferences.core.PreferencesKt;

import com.zensatia.calculator.App;
import com.zensatia.calculator.MainActivity;
import com.zensatia.calculator.R;
import com.zensatia.calculator.StartTest;
import com.zenvitec.buzzad.benefit.core.network.CampaignEventServiceApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import app.Config;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The com.zenvitec native ad in MainActivity's banner slot (ZenvitecNI in the ad networks setting). */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    private MainActivity activity;

    @After
    public void tearDown() {
        if (activity != null && activity.getAdView() != null) activity.getAdView().onDestroy();
        System.clearProperty("ads.source");
    }

    /** Starts MainActivity with these ad networks saved in the settings, as the settings screen saves them. */
    static MainActivity startWithNetworks(String networks) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> PreferencesKt.edit(
                App.Companion.getCache("settings"), (prefs, saved) -> {
                    prefs.set(Config.INSTANCE.getAD_NETWORKS(), networks);
                    return Unit.INSTANCE;
                }, done));
        MainActivity activity = StartTest.launch().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void nativeAdFillsTheBannerSlotAndATapOpensItsLandingAndRewards() throws Exception {
        File icon = File.createTempFile("icon", ".png");
        icon.deleteOnExit();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", icon);
        adSource("{'zenvitec':{'*':{'id':7,'title':'Zen ad','text':'Saves time','color':'#336699',"
                + "'click':'https://zen.example/','cta':'Install','reward':10,'icon':'" + icon.toURI() + "'}}}");
        activity = startWithNetworks("[\"ZenvitecNI\"]");
        ViewGroup slot = activity.findViewById(R.id.ads_layout);
        await(() -> shown(slot, "Zen ad") != null);
        // the icon file is loaded, and the text keeps a readable contrast on the ad's background
        ImageView iconView = slot.findViewById(R.id.imageIcon);
        // (Picasso hands its results to the main thread in batches, 200 ms apart)
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return iconView.getDrawable() instanceof BitmapDrawable;
        });
        int background = ((ColorDrawable) ((View) slot.findViewById(R.id.native_ad_view).getParent()).getBackground()).getColor();
        for (String text : new String[] {"Zen ad", "Saves time", "Install"}) {
            assertTrue(text, ColorUtils.calculateContrast(shown(slot, text).getCurrentTextColor(), background) >= 4.5);
        }
        assertNotNull(shown(slot, "+10 Install"));
        // the slot is as tall as the ad: its title and call to action are not cut off
        for (String text : new String[] {"Zen ad", "+10 Install"}) {
            Rect visible = new Rect();
            assertTrue(text, shown(slot, text).getGlobalVisibleRect(visible) && visible.height() == shown(slot, text).getHeight());
        }
        await(() -> CampaignEventServiceApi.getReceivedEvents().contains("impression null 7"));

        shown(slot, "Zen ad").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://zen.example/", shadowOf(activity).getNextStartedActivity().getDataString());
        await(() -> shown(slot, "Participated") != null);
        assertTrue(CampaignEventServiceApi.getReceivedEvents().contains("reward null 7"));
    }
}
