package com.zenvitec;

import static com.zensatia.ads.mediation.MediationTest.adSource;
import static com.zensatia.ads.mediation.MediationTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.zensatia.calculator.R;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;
import com.zenvitec.buzzad.benefit.presentation.notification.BuzzAdPush;
import com.zenvitec.buzzad.benefit.presentation.notification.NotificationConfig;
import com.zenvitec.buzzad.benefit.presentation.notification.NotificationWorker;
import com.zenvitec.buzzad.benefit.presentation.notification.PushDialogConfig;
import com.zenvitec.buzzad.benefit.presentation.notification.PushHourParser;
import com.zenvitec.buzzad.benefit.presentation.notification.PushRepository;
import com.zenvitec.buzzad.benefit.presentation.notification.RewardNotificationConfig;
import com.zenvitec.buzzad.benefit.presentation.notification.service.DefaultPushService;
import com.zenvitec.buzzad.benefit.presentation.notification.service.PushServiceUpdateWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;

/** The com.zenvitec push notifications (BuzzAdPush, NotificationWorker, push service). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone timeZone = TimeZone.getDefault();
    private final String hourEntry = "'configs':[{'title':'Hour ad','description':'Earn now','schedule_hour_minute':'"
            + String.format("%02d", Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) + ":00'}]";

    /** The host's worker: the SDK's NotificationWorker with the host's notification settings. */
    public static class HostNotificationWorker extends NotificationWorker {
        public HostNotificationWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public NotificationConfig getNotificationConfig() {
            return new NotificationConfig.Builder().notificationId(77).build();
        }
    }

    @Before
    public void setUp() {
        ExtauthTest.startSdk(app);
    }

    @After
    public void tearDown() {
        System.clearProperty("ads.source");
        TimeZone.setDefault(timeZone);
    }

    private PushRepository repository() {
        return new PushRepository(new PreferenceStore(app, BuzzAdBenefitBase.getInstance().core.getAppId()), new PushHourParser(app));
    }

    private static WorkerParameters params(Data input) {
        return new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null);
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushHoursParseAndReadAsClockHours() {
        PushHourParser parser = new PushHourParser(app);
        assertEquals(Arrays.asList(9, 21), parser.convertFormattedStringToHours("9 x 21"));
        assertEquals("0 9 21", parser.convertHoursToFormattedString(Arrays.asList(0, 9, 21)));
        assertEquals("오전 12시", parser.convertHourToString(0));
        assertEquals("오후 12시", parser.convertHourToString(12));
        assertEquals("오후 9시", parser.convertHourToString(21));
    }

    @Test
    public void aNotificationSentInHourZeroIsNotRepeatedThatHour() {
        // A time zone in which it is now 00:xx.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT-%02d:00", utcHour)));
        PushRepository repository = repository();
        repository.setPushHours(Collections.singletonList(0));
        assertTrue(repository.needToNotify());
        repository.setLastNotifiedAt();
        assertFalse(repository.needToNotify());
    }

    @Test
    public void aNotificationInTheSameHourYesterdayDoesNotBlockToday() {
        PushRepository repository = repository();
        repository.setPushHours(Collections.singletonList(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        new PreferenceStore(app, BuzzAdBenefitBase.getInstance().core.getAppId()).set(
                "com.zenvitec.buzzad.benefit.presentation.notification.KEY_NOTI_PLUS_LAST_NOTIFIED_AT", yesterday.getTimeInMillis());
        assertTrue(repository.needToNotify());
    }

    @Test
    public void optInAsksConsentThenStepOneThenTheHoursAndUnregisterStopsIt() throws Exception {
        adSource("{'zenvitec-push':{'*':{" + hourEntry + "}}}");
        // WorkManager as the app's startup provider sets it up; its workers are left unrun here.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(work -> { }).build());
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        BuzzAdPush push = new BuzzAdPush(HostNotificationWorker.class, new PushDialogConfig.Builder().build());
        boolean[] success = new boolean[1];
        BuzzAdPush.OnRegisterListener listener = new BuzzAdPush.OnRegisterListener() {
            @Override
            public void onSuccess() {
                success[0] = true;
            }

            @Override
            public void onCanceled() {
            }
        };
        push.registerWithDialog(host.get(), listener);

        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog step1 = ShadowDialog.getLatestDialog();
        click(step1, R.id.positiveButton);
        await(() -> ShadowDialog.getLatestDialog() != step1);

        // Step 2 lists the fetched hour under the "all" box.
        Dialog step2 = ShadowDialog.getLatestDialog();
        ViewGroup boxes = step2.findViewById(R.id.layoutNotiPlusCheckbox);
        CheckBox hour = (CheckBox) boxes.getChildAt(boxes.getChildCount() - 1);
        assertEquals(new PushHourParser(app).convertHourToString(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)), hour.getText().toString());
        hour.performClick();
        click(step2, R.id.positiveButton);
        assertTrue(success[0]);
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)), push.getPushRepository(app).getPushHours());
        assertTrue(push.isRegistered(app));
        assertEquals(DefaultPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        push.unregisterWithDialog(host.get(), listener);
        click(ShadowDialog.getLatestDialog(), R.id.positiveButton);
        assertFalse(push.isRegistered(app));
        assertFalse(push.getPushRepository(app).isPushEnabled());
        assertEquals(DefaultPushService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void theWorkerPostsTheHoursNotificationAndATapOpensTheFeed() throws Exception {
        adSource("{'zenvitec-push':{'*':{" + hourEntry + "}},'zenvitec':{"
                + "'*':{'id':7,'title':'Zen ad','text':'Saves time','click':'https://zen.example/','cta':'Install','reward':10}}}");
        PushRepository repository = repository();
        boolean[] fetched = new boolean[1];
        repository.fetchPushHoursOption(app, new PushRepository.OnFetchResultListener() {
            @Override
            public void onFetchSuccess() {
                fetched[0] = true;
            }

            @Override
            public void onFetchFail() {
            }
        });
        await(() -> fetched[0]);
        repository.setPushHours(repository.getPushHoursOption());

        ListenableFuture<ListenableWorker.Result> result = new HostNotificationWorker(app, params(Data.EMPTY)).startWork();
        await(result::isDone);
        assertEquals(ListenableWorker.Result.success(), result.get());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(77);
        assertEquals("Hour ad", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Earn now", notification.extras.getString(Notification.EXTRA_TEXT));

        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent feed = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedHandler.FEED_ACTIVITY, feed.getComponent().getClassName());
        assertNull(shadowOf(manager).getNotification(77));
    }

    @Test
    public void aRewardShowsAToastAndANotification() {
        BuzzAdPush.showRewardNotification(app, new RewardNotificationConfig(88, R.drawable.benefit_notiplus_icon_alarm_clock,
                com.zenvitec.buzzad.benefit.core.models.Notification.Importance.High), 30);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30 포인트가 적립되었습니다.", ShadowToast.getTextOfLatestToast());
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(88);
        assertEquals("30 포인트가 적립되었습니다.", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void theUpdateWorkerStartsThePushServiceWhoseNotificationOpensTheFeed() throws Exception {
        Data input = new Data.Builder().putString(PushServiceUpdateWorker.KEY_PUSH_SERVICE_CLASS_NAME, DefaultPushService.class.getName()).build();
        assertEquals(ListenableWorker.Result.success(), new PushServiceUpdateWorker(app, params(input)).doWork());
        assertEquals(DefaultPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Target SDK 34 needs the type of a foreground service in the manifest.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE, app.getPackageManager()
                .getServiceInfo(new ComponentName(app, DefaultPushService.class), 0).getForegroundServiceType());
        DefaultPushService service = Robolectric.buildService(DefaultPushService.class).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("리워드 피드", notification.extras.getString(Notification.EXTRA_TITLE));
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FeedHandler.FEED_ACTIVITY, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
