package com.zenvitec;

import static com.zensatia.ads.mediation.MediationTest.adSource;
import static com.zensatia.ads.mediation.MediationTest.await;
import static com.zensatia.ads.mediation.MediationTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zensatia.calculator.MainActivity;
import com.zensatia.calculator.R;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzvideo.BuzzVideoView;
import com.zenvitec.buzzvideo.R.id;
import com.zenvitec.buzzvideo.landing.VideoLandingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

/** A video native ad in the banner slot plays in BuzzVideoView and lands in VideoLandingActivity. */
@RunWith(RobolectricTestRunner.class)
public class VideoAdTest {
    private MainActivity activity;

    @After
    public void tearDown() {
        if (activity != null && activity.getAdView() != null) activity.getAdView().onDestroy();
        System.clearProperty("ads.source");
    }

    private static boolean shownById(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    @Test
    public void videoAdLoadsPlaysLandsAndFinishes() throws Exception {
        File media = File.createTempFile("video", ".mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media.getPath()), new ShadowMediaPlayer.MediaInfo(20000, 1000));
        adSource("{'zenvitec':{'*':{'id':9,'title':'Video ad','click':'https://video.example/','video':'"
                + media.getPath() + "','template':'VERTICAL'}}}");
        activity = NativeAdTest.startWithNetworks("[\"ZenvitecNI\"]");
        await(() -> activity.findViewById(R.id.mediaView) != null
                && ((MediaView) activity.findViewById(R.id.mediaView)).getBuzzVideoView() != null);
        BuzzVideoView video = ((MediaView) activity.findViewById(R.id.mediaView)).getBuzzVideoView();
        assertTrue(shownById(activity, id.videoLoading));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(video::isVideoPlaying);
        assertTrue(!shownById(activity, id.videoLoading));

        activity.findViewById(id.videoFullscreenButton).performClick();
        Intent landing = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoLandingActivity.class.getName(), landing.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(VideoLandingActivity.class, landing).setup().get();
        screen.findViewById(id.videoLandingButton).performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://video.example/", browser.getDataString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(video.isVideoFinished());
        assertNotNull(shown(screen.findViewById(id.finishedPanel), "Replay"));
    }
}
