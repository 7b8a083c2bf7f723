/*
 * Runs the Pop floating bubble as an Android foreground service. onCreate prepares the preference
 * store, unit id, restart scheduler and an RxBus subscription. onStartCommand then checks
 * readiness and enters the foreground with a notification built by the subclass. After that it
 * builds the hover view controller, registers the unlock receiver and shows the pop. Any failed
 * step calls disablePopAndStop, which opts the user out of Pop and stops the service, and
 * onDestroy releases the controller, the receiver and the subscription.
 */
package com.zenvitec.buzzad.benefit.pop;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.config.UnitConfig;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore;
import com.zenvitec.buzzad.benefit.pop.bi.AttributeMapBuilderImpl;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;
import com.zenvitec.buzzad.benefit.pop.domain.model.PopParams;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopControlServiceShowNotification;
import com.zenvitec.buzzad.benefit.pop.optin.BuzzAdPopOptInManager;
import com.zenvitec.buzzad.benefit.pop.permission.OverlayPermissionUseCase;
import com.zenvitec.buzzad.benefit.pop.scheduler.RestartPeriodicScheduler;
import com.zenvitec.lib.BuzzLog;
import com.zenvitec.lib.rxbus.RxBus;

import io.mattcarroll.hover.HoverView;
import io.mattcarroll.hover.SideDock;
import io.mattcarroll.hover.window.WindowViewController;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class PopControlService extends Service {
    public static final String TAG = "PopControlService";
    /**
     * Intent extra key that initPopParams reads; a value that is not a PopParams is ignored.
     */
    public static final String EXTRA_POP_PARAMS = "com.zenvitec.buzzad.benefit.pop.PopControlService.POP";
    /**
     * Created at most once per service instance by initHoverViewController; stays null until then,
     * and also when building the hover view fails.
     */
    public PopHoverViewController hoverViewController;
    /**
     * Registered by initPopReceiver for unlock broadcasts and unregistered in onDestroy when set.
     */
    public PopReceiver popReceiver;

    /**
     * The same string serves as channel name and id for the low-importance channel created on
     * Android O and later.
     */
    public static final String NOTIFICATION_CHANNEL_NAME = "BuzzAdBenefitPop";

    public static final String NOTIFICATION_CHANNEL_ID = "BuzzAdBenefitPop";

    public RestartPeriodicScheduler restartScheduler;

    public DataStore dataStore;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can't be bound and runs only through start commands.
        return null;
    }

    /**
     * Starts empty, but initService replaces it with getUnitId(), which may be null when no Pop
     * unit is configured; isServiceNotReady rejects both cases.
     */
    public String unitId = "";
    /**
     * Stays null until a start intent carries a PopParams extra.
     */
    public PopParams popParams = null;
    /**
     * Set on every onStartCommand and never reset; onTaskRemoved reads it to decide whether to
     * start the service again.
     */
    public Boolean serviceStarted = false;

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate() {
        BuzzLog.d(TAG, "onCreate");
        super.onCreate();
        
        // Runs here so the store, unit id and event subscription exist before any start command is
        // handled.
        initService();
    }

    @Override
    public void onDestroy() {
        BuzzLog.d(TAG, "onDestroy");
        super.onDestroy();
        if (hoverViewController != null) {
            BuzzLog.d(TAG, "onDestroy hoverView.close()");
            hoverViewController.release();
            hoverViewController = null;
        }

        if (popReceiver != null) {
            // Guarded because a start that fails early never reaches initPopReceiver.
            unregisterReceiver(popReceiver);
        }

        disposeSubscriptions();
    }

    /**
     * A null return makes startForegroundNotification fail, and onStartCommand then opts the user
     * out and stops.
     */
    public abstract Notification buildForegroundNotification(String unitId, PopNotificationConfig popNotificationConfig);

    public HoverView buildHoverView(String unitId) {
        BuzzLog.d(TAG, "buildHoverView()");
        // The unit's configured side and vertical position place the bubble when it first appears.
        PopConfig popConfig = BuzzAdBenefitBase.getInstance().getConfig().getUnitConfig(unitId, PopConfig.class);
        SidePosition initialSidePosition =
                popConfig.getInitialSidePosition();

        // side: 1 docks on the right, 0 on the left
        SideDock.SidePosition location = new SideDock.SidePosition(
                SidePosition.Side.RIGHT.equals(initialSidePosition.getSide()) ? 1 : 0,
                initialSidePosition.getVerticalPercentage());

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        // No overlay can be added without a window manager, so null goes back and
        // initHoverViewController opts out and stops.
        if (windowManager == null) {
            BuzzLog.d(TAG, "buildHoverView() can't get Window Manager.");
            return null;
        }

        WindowViewController windowViewController = new WindowViewController(windowManager);

        return HoverView.createForWindow(this, windowViewController, location);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void createNotificationChannelIfNeeded() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Checking first makes repeated calls do nothing once the channel exists.
        if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public void startPlaceholderForeground() {
        NotificationCompat.Builder builder;

        // On Android O and later a builder needs a channel, so the channel is created first; older
        // versions use the builder without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannelIfNeeded();
            builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(this);
        }

        // Title and text are empty because this notification exists only so startForeground is
        // called before the service stops.
        Notification notification = builder
                .setContentTitle("")
                .setContentText("")
                .setPriority(Notification.PRIORITY_LOW)
                .setShowWhen(false)
                .build();

        // Uses the default id 5000, the same id PopNotificationConfig.Builder assigns unless it is
        // overridden.
        startForeground(PopNotificationConfig.DEFAULT_NOTIFICATION_ID, notification);
    }

    public final void postNotification(PopNotificationConfig config) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Built for the current unitId field; notifying with the config's id replaces any
        // notification already shown under that id.
        Notification notification = buildForegroundNotification(unitId, config);
        notificationManager.notify(config.getNotificationId(), notification);
    }

    public boolean startForegroundNotification(PopConfig popConfig, String unitId) {
        PopNotificationConfig popNotificationConfig = popConfig.getPopNotificationConfig(this);
        Notification notification = buildForegroundNotification(unitId, popNotificationConfig);
        // Without a notification the service can't enter the foreground, so false tells
        // onStartCommand to stop.
        if (notification != null) {
            startForeground(popNotificationConfig.getNotificationId(), notification);
            return true;
        } else {
            return false;
        }
    }

    public PreferenceStore createPreferenceStore() {
        // Keyed by the core's app id; this store holds the opt-in state that disablePopAndStop
        // writes.
        return new PreferenceStore(this, BuzzAdBenefitBase.getInstance().getCore().getAppId());
    }

    public PendingIntent getPopPendingIntent(String unitId, Context context) {
        // Carries the action and unit id extra that PopNotificationReceiver checks before it shows
        // the pop and opens the feed.
        Intent intent = new Intent(context, PopNotificationReceiver.class);
        intent.setAction(PopNotificationReceiver.ACTION_SHOW_POP_AND_OPEN_FEED);
        intent.putExtra(PopNotificationReceiver.EXTRA_UNIT_ID, unitId);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching pending intent, so
        // only the newest unit id is delivered.
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public PopReceiver registerPopReceiver(String unitId) {
        // Listens only for ACTION_USER_PRESENT, which the system sends when the user unlocks the
        // device.
        PopReceiver popReceiver = new PopReceiver(this, unitId);
        IntentFilter userPresentFilter = new IntentFilter();
        userPresentFilter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(popReceiver, userPresentFilter);
        return popReceiver;
    }

    public boolean hasOverlayPermission() {
        return createOverlayPermissionUseCase().hasPermission(this);
    }

    public final OverlayPermissionUseCase createOverlayPermissionUseCase() {
        // The tracker's unit id comes from a fresh getUnitId() lookup, not from the unitId field.
        PopEventTracker popEventTracker = new PopEventTracker(getUnitId(), new AttributeMapBuilderImpl());
        return new OverlayPermissionUseCase(popEventTracker);
    }

    public void initHoverViewController() {
        // Later start commands reuse the existing controller, so newer popParams never reach it.
        if (hoverViewController == null) {
            HoverView hoverView = buildHoverView(unitId);
            if (hoverView != null) {
                hoverViewController = new PopHoverViewController(getApplicationContext(), unitId, popParams, false, hoverView);
            } else {
                BuzzLog.e(TAG, "unable to build HoverView. unable to start Pop foreground service");
                // Leaves hoverViewController null, which makes onStartCommand return
                // START_NOT_STICKY.
                disablePopAndStop();
            }
        } else {
            BuzzLog.d(TAG, "popHoverViewController is already exist");
        }
    }

    public void initPopParams(Intent intent) {
        if (intent != null) {
            Parcelable parcelable = intent.getParcelableExtra(EXTRA_POP_PARAMS);

            // A missing extra, or one of another type, leaves the previous popParams in place.
            if (parcelable instanceof PopParams) {
                this.popParams = (PopParams) parcelable;
            }
        }
    }

    public void initPopReceiver() {
        // Only the first start registers, so each unlock is delivered once.
        if (popReceiver == null) {
            popReceiver = registerPopReceiver(unitId);
        }
    }

    @SuppressLint("AndroidLogIssue")
    public boolean isServiceNotReady(String unitId) {
        // Checks run in this order and the first failure decides: overlay permission, then a
        // non-empty unit id, then a Pop config for that unit.
        if (!hasOverlayPermission()) {
            Log.e(TAG, "isServiceNotReady() permission has not granted");
            return true;
        }

        if (unitId == null || unitId.isEmpty()) {
            Log.e(TAG, "isServiceNotReady() unitId is empty");
            return true;
        }

        PopConfig popConfig = getPopConfig(unitId);
        if (popConfig == null) {
            Log.e(TAG, "isServiceNotReady() invalid popConfig");
            return true;
        }

        return false;
    }

    public PopConfig getPopConfig(String unitId) {
        return BuzzAdBenefitBase.getInstance().getConfig().getUnitConfig(unitId, PopConfig.class);
    }

    public String getUnitId() {
        // Looks up the unit configured for PopConfig by class alone; returns null when there is
        // none.
        UnitConfig unitConfig = BuzzAdBenefitBase.getInstance().getConfig().getUnitConfig(PopConfig.class);
        if (unitConfig != null) {
            return unitConfig.getUnitId();
        }
        return null;
    }

    public void startRestartScheduler() {
        // The scheduler object is reused, but start is called each time the service is created.
        if (restartScheduler == null) {
            restartScheduler = new RestartPeriodicScheduler();
        }

        restartScheduler.start(getApplicationContext());
    }


    public void initService() {
        // Order matters: disablePopAndStop needs dataStore, and the subscription's handler reads
        // unitId.
        dataStore = createPreferenceStore();
        unitId = getUnitId();
        startRestartScheduler();
        subscribeToNotifications();
    }

    public final void subscribeToNotifications() {
        Disposable disposable = RxBus.INSTANCE.register(PopControlServiceShowNotification.class)
                .subscribe(event -> {
                            showNotification(event);
                        }
                        , error -> {
                            logError(error);
                        });
        disposables.add(disposable);
    }

    /**
     * Declared with throws Exception to match the RxJava consumer shape that the subscription
     * uses.
     */
    public static void logError(Throwable error) throws Exception {
        BuzzLog.e(TAG, error);
    }

    private void showNotification(PopControlServiceShowNotification event) throws Exception {
        // The event's content is not read; only the unitId set in initService matters.
        PopConfig popConfig = getPopConfig(unitId);
        PopNotificationConfig config = popConfig.getPopNotificationConfig(this);
        postNotification(config);
    }

    @SuppressLint("AndroidLogIssue")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Set before the readiness check, so even a failed start counts as started for
        // onTaskRemoved.
        serviceStarted = true;
        BuzzLog.d(TAG, "onStartCommand() flags = " + flags + ", startId = " + startId);
        if (isServiceNotReady(unitId)) {
            Log.e(TAG, "onStartCommand() service is not ready. fail to start service");
            disablePopAndStop();
            return START_NOT_STICKY;
        }

        // The service must be in the foreground before the hover view is built and shown.
        if (!startForegroundNotification(getPopConfig(unitId), unitId)) {
            Log.e(TAG, "onStartCommand() unable to start Pop foreground service");
            disablePopAndStop();
            return START_NOT_STICKY;
        } else {
            // Params are read first because the controller takes them at construction; a null
            // controller means disablePopAndStop has already run.
            initPopParams(intent);
            initHoverViewController();
            if (hoverViewController == null) {
                return START_NOT_STICKY;
            }
            initPopReceiver();
            // A null intent comes from the system recreating a START_STICKY service, so there is
            // nothing to show.
            if (intent != null) {
                showPop(intent);
            } else {
                BuzzLog.w(TAG, "onStartCommand() Service restarted without intent. unable to showPop");
            }

            return START_STICKY;
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        String unitId = getUnitId();
        if (unitId == null) {
            return;
        }

        Context context = getApplicationContext();

        // If onStartCommand never ran, the service is started again as a foreground service of the
        // class that PopConfig names; otherwise nothing happens.
        if (!serviceStarted) {
            BuzzLog.d(TAG, "onTaskRemoved but service is not started");
            PopConfig popConfig = getPopConfig(this.unitId);
            if (popConfig == null) {
                BuzzLog.e(TAG, "Can't startPopControlService. PopConfig is invalid");
                return;
            }
            Intent serviceIntent = new Intent(context, popConfig.getPopControlServiceClass());
            BuzzLog.e(TAG, "restartPopControlService!");
            ContextCompat.startForegroundService(context, serviceIntent);
        } else {
            BuzzLog.d(TAG, "onTaskRemoved and service is started");
        }
    }

    // Opts out of Pop, then briefly enters the foreground before stopping the service.
    public void disablePopAndStop() {
        // The opt-out is written first. The placeholder startForeground meets Android's rule that
        // a service launched with startForegroundService must enter the foreground, even when it
        // stops at once.
        new BuzzAdPopOptInManager(dataStore).disablePop();
        startPlaceholderForeground();
        stopForeground(true);
        stopSelf();
    }

    public final void disposeSubscriptions() {
        disposables.dispose();
    }

    public void showPop(Intent intent) {
        // Readiness is checked again because the permission or config may have changed since the
        // start command.
        if (isServiceNotReady(unitId)) {
            BuzzLog.e(TAG, "service is not ready. fail to show pop");
            disablePopAndStop();
        } else {
            hoverViewController.showPop();
        }
    }
}
