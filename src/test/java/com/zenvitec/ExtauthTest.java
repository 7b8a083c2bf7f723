package com.zenvitec;

import static com.zensatia.ads.mediation.MediationTest.adSource;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zensatia.calculator.R;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature;
import com.zenvitec.buzzad.benefit.core.extauth.ExtauthProviderConfig;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.di.DaggerExtauthComponent;
import com.zenvitec.buzzad.benefit.extauth.di.ExtauthModule;
import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderManager;
import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderTickerManager;
import com.zenvitec.buzzad.benefit.presentation.click.ClickCommandFactory;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The com.zenvitec external account (NaverPay): ticker, point-history snackbar, login and login-status commands. */
@RunWith(RobolectricTestRunner.class)
public class ExtauthTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        startSdk(app);
    }

    /** The host starts the SDK with a feed unit, as BuzzAdBenefit's hosts do, and a signed-in user. */
    static void startSdk(Application app) {
        BuzzAdBenefit.init(app, new BuzzAdBenefitConfig.Builder(app).build());
        if (BuzzAdBenefitBase.getInstance().config.getUnitConfig(FeedConfig.class) == null) {
            BuzzAdBenefitBase.getInstance().config.addUnitConfig(new FeedConfig.Builder(app, "feed-unit").build());
        }
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder(null).userId("user-1").build());
    }

    @After
    public void tearDown() {
        System.clearProperty("ads.source");
    }

    private void signIn(String accountId) {
        DataStore store = ExtauthModule.INSTANCE.provideExternalAuthDataStore(app);
        store.set(ExternalAuthProviderLocalDatasource.KEY_PROVIDER_ID, "naverpay");
        store.set(ExternalAuthProviderLocalDatasource.KEY_POINT_NAME, "네이버페이 포인트");
        store.set(ExternalAuthAccountIdLocalDatasource.KEY_ACCOUNT_ID, accountId);
    }

    @Test
    public void theTickerShowsUntilThreeAdClicks() {
        assertFalse(new ExternalAuthProviderTickerManager(app).shouldShowTickerMessage());

        signIn("acct-1");
        ExternalAuthProviderTickerManager ticker = new ExternalAuthProviderTickerManager(app);
        assertEquals("광고 참여하고 네이버페이 포인트 받기", ticker.getExternalAuthMessage());
        for (int click = 0; click < 3; click++) {
            assertTrue(ticker.shouldShowTickerMessage());
            ticker.onClicked();
        }
        assertFalse(ticker.shouldShowTickerMessage());
    }

    @Test
    public void afterARewardTheSnackbarOpensTheNaverpayPointHistory() {
        signIn("acct-1");
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.create();
        ExternalAuthProviderManager account = new ExternalAuthProviderManager(app, host.get().getLifecycle());
        assertTrue(account.isLoggedIn());
        account.requestPointHistoryMessage(host.get().findViewById(android.R.id.content),
                new Ad(1, "Ad", "Text", null, "Go", null, 10));

        host.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View action = host.get().findViewById(com.google.android.material.R.id.snackbar_action);
        action.performClick();
        Intent history = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, history.getAction());
        assertEquals("https://m.pay.naver.com/o/point?tabMenu=POINT_TOTAL", history.getDataString());
    }

    /** The default config's feed-open command: without a login answer nothing goes on; it signs in from the login
     *  service and goes on; signed in, it goes on at once and signs out an account the server no longer authorizes. */
    @Test
    public void feedOpenSignsInThenSignsOutARevokedAccount() throws Exception {
        ClickCommandFactory feedOpen = BuzzAdBenefitBase.getInstance().config.getFeatureConfig(ConfigurableFeature.EXTAUTH_PROVIDER,
                ExtauthProviderConfig.class).getFeedOpenClickCommandFactory().with(app, "feed-unit");
        boolean[] continued = new boolean[1];
        feedOpen.getClickCommand(() -> continued[0] = true).execute();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(continued[0]);

        adSource("{'zenvitec-extauth':{'feed-unit':{'provider':'naverpay','point_name':'네이버페이 포인트','account_id':'acct-1'},"
                + "'acct-1':{'authorized':false}}}");
        feedOpen.getClickCommand(() -> continued[0] = true).execute();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(continued[0]);
        assertEquals("광고 참여하고 네이버페이 포인트 받기", new ExternalAuthProviderTickerManager(app).getExternalAuthMessage());

        continued[0] = false;
        feedOpen.getClickCommand(() -> continued[0] = true).execute();
        assertTrue(continued[0]);
        assertNull(new DaggerExtauthComponent(app).loadCurrentProviderUseCase().execute());
    }
}
