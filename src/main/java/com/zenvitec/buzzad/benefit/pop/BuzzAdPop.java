/*
 * Public entry point of the pop feature, with static helpers and per-instance pop control. The
 * static helpers check and request overlay permission, move an older opt-in preference to the
 * current flag, start the pop control service, and store the shared PopComponent taken from the
 * provider registered as "BuzzAdBenefit-pop". An instance gets its collaborators from that
 * component, preloads the feed, and then shows the pop or an in-app pop through ShowPopUseCase.
 * Opt-in state lives in a preference store keyed by app id and is changed only through
 * BuzzAdPopOptInManager, and each real change sends an ENABLE or DISABLE event. The shouldShowPop
 * flag lets removePop cancel a show that a pending preload callback would otherwise perform.
 */
package com.zenvitec.buzzad.benefit.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore;
import com.zenvitec.buzzad.benefit.core.network.ApiException;
import com.zenvitec.buzzad.benefit.core.utils.PlatformUtils;
import com.zenvitec.buzzad.benefit.pop.application.BuzzAdPopInternal;
import com.zenvitec.buzzad.benefit.pop.application.ExtraShowPopParam;
import com.zenvitec.buzzad.benefit.pop.application.ShowInAppPopParam;
import com.zenvitec.buzzad.benefit.pop.application.ShowPopParam;
import com.zenvitec.buzzad.benefit.pop.application.ShowPopUseCase;
import com.zenvitec.buzzad.benefit.pop.bi.AttributeMapBuilderImpl;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;
import com.zenvitec.buzzad.benefit.pop.di.PopComponent;
import com.zenvitec.buzzad.benefit.pop.di.PopComponentProvider;
import com.zenvitec.buzzad.benefit.pop.domain.CustomPreviewMessageUseCase;
import com.zenvitec.buzzad.benefit.pop.domain.TutorialUseCase;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopPermissionGrantEvent;
import com.zenvitec.buzzad.benefit.pop.eventbus.UpdateProgressPopIconParams;
import com.zenvitec.buzzad.benefit.pop.optin.BuzzAdPopOptInManager;
import com.zenvitec.buzzad.benefit.pop.permission.OverlayPermissionUseCase;
import com.zenvitec.buzzad.benefit.pop.popmenu.ProgressPopIconParams;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint;
import com.zenvitec.dagger.base.qualifier.AppId;
import com.zenvitec.lib.BuzzLog;
import com.zenvitec.lib.rxbus.RxBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.UUID;

public class BuzzAdPop {
    public static final String TAG = "BuzzAdPop";

    public static final String PREF_KEY_SYSTEM_WINDOW_INSET_TOP = "buzzad-pop-system-window-inset-top";
    public static final String PREF_KEY_LAST_PREVIEW_TURN_ON_TIMESTAMP = "pop-handler-last-preview-turn-on-timestamp";

    /**
     * Set in both constructors: the first constructor takes it from the component, the second
     * receives it as an argument.
     */
    private final ShowPopUseCase showPopUseCase;
    private final PopComponent popComponent;

    /**
     * Package-private fields that popComponent.inject(this) fills in the first constructor; the
     * second constructor assigns most of them directly.
     */
    DataStore dataStore;
    PopConfig config;
    FeedHandler feedHandler;
    CustomPreviewMessageUseCase customPreviewMessageUseCase;
    TutorialUseCase tutorialUseCase;

    @AppId
    String appId;

    PopEventTracker eventTracker;
    BuzzAdPopOptInManager optInManager;

    /**
     * Fetched from the component on the first showInAppPop and set back to null by removeInAppPop,
     * so a show after a remove gets a fresh use case.
     */
    private BuzzAdInAppPopUseCase inAppPopUseCase = null;

    /**
     * Holds the RxBus permission-grant subscriptions made by showInAppPop. removeInAppPop calls
     * clear, which disposes them but leaves the container usable for later subscriptions.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    String unitId;

    /**
     * Set true by both preload-and-show methods and false by removePop. The preload callbacks read
     * it when they fire, so a removePop made while a preload is still running stops the pop from
     * showing.
     */
    private Boolean shouldShowPop = true;

    /**
     * Static reads of the instance state, used by the anonymous listeners through BuzzAdPop.this.
     */
    private static Boolean getShouldShowPop(BuzzAdPop buzzAdPop) {
        return buzzAdPop.shouldShowPop;
    }

    private static ShowPopUseCase getShowPopUseCase(BuzzAdPop buzzAdPop) {
        return buzzAdPop.showPopUseCase;
    }

    /**
     * Throws IllegalStateException when no provider is registered under "BuzzAdBenefit-pop".
     * Injection must happen before config is read, because config is one of the injected fields.
     * The stored unitId comes from the injected config, and the unitId argument is used only to
     * get the component. refreshConfig needs the injected customPreviewMessageUseCase, so it runs
     * last.
     */
    public BuzzAdPop(Context context, String unitId) {
        Context applicationContext = context.getApplicationContext();
        com.zenvitec.dagger.base.Injection injection = com.zenvitec.dagger.base.Injection.INSTANCE;
        PopComponentProvider provider = (PopComponentProvider) injection.getProviderMap().get("BuzzAdBenefit-pop");
        if (provider == null) {
            throw new IllegalStateException("BuzzAdBenefit must be initialized first");
        }

        PopComponent popComponent = provider.getPopComponent(applicationContext, unitId);
        popComponent.inject(this);
        this.unitId = config.getUnitId();
        this.showPopUseCase = popComponent.showPopUseCase();
        this.popComponent = popComponent;

        refreshConfig();
    }

    /**
     * Uses the given collaborators instead of injecting them. The component is fetched with the
     * context as passed, not its application context, and is used later only for in-app pop use
     * cases. unitId is taken from config, so config must not be null.
     */
    public BuzzAdPop(Context context,
                        @AppId String appId,
                        PopConfig config,
                        DataStore dataStore,
                        FeedHandler feedHandler,
                        CustomPreviewMessageUseCase handleCustomPreviewMessageUseCase,
                        TutorialUseCase tutorialUseCase,
                        ShowPopUseCase showPopUseCase,
                        BuzzAdPopOptInManager optInManager,
                        PopEventTracker eventTracker
    ) {
        this.unitId = config.getUnitId();
        this.config = config;
        this.feedHandler = feedHandler;
        this.customPreviewMessageUseCase = handleCustomPreviewMessageUseCase;
        this.tutorialUseCase = tutorialUseCase;
        this.showPopUseCase = showPopUseCase;
        this.optInManager = optInManager;
        this.eventTracker = eventTracker;

        com.zenvitec.dagger.base.Injection injection = com.zenvitec.dagger.base.Injection.INSTANCE;
        PopComponentProvider provider = (PopComponentProvider) injection.getProviderMap().get("BuzzAdBenefit-pop");
        if (provider == null) {
            throw new IllegalStateException("BuzzAdBenefit must be initialized first");
        }

        this.popComponent = provider.getPopComponent(context, unitId);
        refreshConfig();
    }

    /**
     * The context argument is unused. Any Throwable from the lookup, such as a missing PopConfig,
     * is rethrown as IllegalStateException with a setup message.
     */
    private static String getPopUnitId(Context context) {
        try {
            return BuzzAdBenefitBase.getInstance().getConfig().getUnitConfig(PopConfig.class).getUnitId();
        } catch (Throwable throwable) {
            throw new IllegalStateException("Please add PopConfig to BuzzAdBenefitConfig.");
        }
    }

    /**
     * Builds a new event tracker and permission use case on every call; it throws
     * IllegalStateException when PopConfig is missing.
     */
    private static OverlayPermissionUseCase createOverlayPermissionUseCase(Context context) {
        PopEventTracker popEventTracker = new PopEventTracker(getPopUnitId(context), new AttributeMapBuilderImpl());
        return new OverlayPermissionUseCase(popEventTracker);
    }

    public static boolean hasPermission(Context context) {
        return createOverlayPermissionUseCase(context).hasPermission(context);
    }

    public static void requestPermission(Activity activity, int requestCode) {
        createOverlayPermissionUseCase(activity).requestPermissionIfNeeded(activity, requestCode);
    }

    /**
     * Shows a permission request dialog to obtain a permission to use Pop
     */
    public static void requestPermissionWithDialog(Activity activity, PopOverlayPermissionConfig overlayPermissionConfig) {
        createOverlayPermissionUseCase(activity).requestPermissionWithDialog(activity, overlayPermissionConfig);
    }

    /**
     * The preference migration runs before the service check, because that check reads opt-in
     * state from the same app-id preference store. The session-ready receiver is registered with
     * the application context. The provider check comes after the service start, so the service
     * can already be started when the IllegalStateException is thrown. The component is stored in
     * BuzzAdPopInternal, where restartPopIfNeeded reads it.
     */
    public static void initialize(Context context, PopConfig popConfig) {
        migrateEnabledPopFlag(context);

        Context appContext = context.getApplicationContext();
        BuzzAdPopSessionReadyReceiver sessionReadyReceiver = new BuzzAdPopSessionReadyReceiver(appContext, popConfig.getUnitId(), BuzzAdBenefitBase.getInstance().getCore().getUserProfile());
        sessionReadyReceiver.register();

        startPopControlServiceIfNeeded(appContext);

        com.zenvitec.dagger.base.Injection injection = com.zenvitec.dagger.base.Injection.INSTANCE;
        PopComponentProvider provider = (PopComponentProvider) injection.getProviderMap().get("BuzzAdBenefit-pop");
        if (provider == null) {
            throw new IllegalStateException("BuzzAdBenefit must be initialized first");
        }
        BuzzAdPopInternal.setComponent(provider.getPopComponent(context, popConfig.getUnitId()));
    }

    /**
     * Only publishes the params on RxBus and keeps no copy, so they reach only subscribers present
     * when this call is made.
     */
    public static void updateProgressPopIconParams(ProgressPopIconParams params) {
        RxBus.INSTANCE.publish(new UpdateProgressPopIconParams(params));
    }

    /**
     * Opt-in is checked first, and a null config gives false before the service name lookup.
     * getPopUnitId throws when PopConfig is missing.
     */
    public static boolean isPopControlServiceRunning(Context context) {
        String popUnitId = getPopUnitId(context);
        PopConfig popConfig = BuzzAdBenefitBase.getInstance().getConfig().getUnitConfig(popUnitId, PopConfig.class);

        return isPopOptedIn(context)
                && popConfig != null
                && PlatformUtils.isServiceRunning(context, popConfig.getPopControlServiceClass().getName());
    }

    /**
     * Builds a new store and opt-in manager on each call, so it reads the current stored state,
     * not a cached value.
     */
    private static Boolean isPopOptedIn(Context context) {
        DataStore dataStore = new PreferenceStore(context, BuzzAdBenefitBase.getInstance().getCore().getAppId());

        BuzzAdPopOptInManager optInManager = new BuzzAdPopOptInManager(dataStore);
        return optInManager.isPopEnabledAndHasPermission(context);
    }

    /**
     * enabled-pop-unit 가 설정되어 있고 enabled-pop 값이 없는 유저라면 enabled-pop 값을 추가로 설정합니다.
     */
    private static void migrateEnabledPopFlag(Context context) {
        // Example: "enabled-pop-unit" holds an id and "enabled-pop" is absent, so the flag is set
        // to true. If "enabled-pop" is already false, it stays false, because only a null value is
        // replaced.
        DataStore dataStore = new PreferenceStore(context, BuzzAdBenefitBase.getInstance().getCore().getAppId());

        String enabledPopUnitId = dataStore.get("enabled-pop-unit", String.class);

        if ((enabledPopUnitId != null) && dataStore.get("enabled-pop", Boolean.class) == null) {
            dataStore.set("enabled-pop", true);
        }
    }

    /**
     * PopControlService 가 돌고 있지 않으면, 돌게 합니다.
     * Pop Permission 이 없거나, PopConfig 이 설정되어있지 않으면 동작 안함.
     */
    public static void startPopControlServiceIfNeeded(Context context) {
        // isPopControlServiceRunning is called twice, once for the log and once for the decision.
        BuzzLog.d(TAG, "startPopControlServiceIfNeeded isPopControlServiceRunning = " + isPopControlServiceRunning(context));
        if (!isPopControlServiceRunning(context)) {
            startPopControlService(context);
        }
    }

    /**
     * PopControlService 를 재시작한다.
     * Pop Permission 이 없거나, PopConfig 이 설정되어있지 않으면 동작 안함.
     */
    static void startPopControlService(Context context) {
        // getPopUnitId throws IllegalStateException when PopConfig is missing, before the opt-in
        // and null checks below are reached. ContextCompat.startForegroundService calls
        // startForegroundService on Android 8.0 and later, and startService on older versions.
        String popUnitId = getPopUnitId(context);
        PopConfig popConfig = BuzzAdBenefitBase.getInstance().getConfig().getUnitConfig(popUnitId, PopConfig.class);

        if (!isPopOptedIn(context) || popConfig == null) {
            BuzzLog.e(TAG, "Can't startPopControlService. PopConfig is invalid");
            return;
        }

        Intent serviceIntent = new Intent(context, popConfig.getPopControlServiceClass());
        BuzzLog.e(TAG, "restartPopControlService!");
        ContextCompat.startForegroundService(context, serviceIntent);
    }

    /**
     * The new BuzzAdPop is thrown away; it is built only so that its constructor runs injection
     * and refreshConfig before the component stored by initialize shows the pop. Only
     * IllegalStateException is caught, such as a missing PopConfig or an unregistered provider,
     * and it is logged.
     */
    public static void restartPopIfNeeded(Context context) {
        try {
            String popUnitId = getPopUnitId(context);
            PopConfig popConfig = BuzzAdBenefitBase.getInstance().getConfig().getUnitConfig(popUnitId, PopConfig.class);

            if (isPopOptedIn(context) && popConfig != null) {
                new BuzzAdPop(context, popUnitId);
                BuzzAdPopInternal.getComponent().showPopUseCase().showPop();
            }
        } catch (IllegalStateException e) {
            BuzzLog.e(TAG, e);
        }
    }

    /**
     * The show flag is cleared first, so a preload still running cannot show the pop again after
     * the service stops. The service class comes from the injected config. Opting out happens
     * last.
     */
    public void removePop(Context context) {
        disableShowPop();
        Intent serviceIntent = createPopControlServiceIntent(context, config);
        context.stopService(serviceIntent);
        disablePopIfEnabled();
    }

    Intent createPopControlServiceIntent(Context context, PopConfig popConfig) {
        return new Intent(context, popConfig.getPopControlServiceClass());
    }

    /**
     * Checks the current state first, so repeated calls record no duplicate DISABLE events;
     * enablePopIfDisabled below works the same way for ENABLE.
     */
    void disablePopIfEnabled() {
        if (isPopEnabled()) {
            optInManager.disablePop();
            eventTracker.trackEvent(PopEventTracker.EventType.DISABLE, PopEventTracker.EventName.POP);
        }
    }

    private void enablePopIfDisabled() {
        if (!isPopEnabled()) {
            optInManager.enablePop();
            eventTracker.trackEvent(PopEventTracker.EventType.ENABLE, PopEventTracker.EventName.POP);
        }
    }

    public boolean isPopEnabled() {
        return optInManager.isPopEnabled();
    }

    @Deprecated
    public void preloadAndShowFeed(final Context context) {
        preloadAndShowFeed();
    }

    /**
     * Opts in and sets the show flag again, undoing an earlier removePop. A WAITING_FOR_RESPONSE
     * error means a preload is already running, and this call returns without showing. Any other
     * error still removes the in-app pop and shows the pop with the feed open, just as a
     * successful preload does.
     */
    public void preloadAndShowFeed() {
        enablePopIfDisabled();
        shouldShowPop = true;
        preload(new PopPreloadListener() {
            @Override
            public void onPreloaded(int adsSize, int articlesSize) {
                if (getShouldShowPop(BuzzAdPop.this)) {
                    removeInAppPop();
                    getShowPopUseCase(BuzzAdPop.this).showPopAndOpenFeed();
                }
            }

            @Override
            public void onError(AdError adError) {
                if (adError.getErrorType() == ApiException.ErrorType.WAITING_FOR_RESPONSE) {
                    BuzzLog.w(TAG, "Preload Error: Already preloading");
                    return;
                }

                if (getShouldShowPop(BuzzAdPop.this)) {
                    removeInAppPop();
                    getShowPopUseCase(BuzzAdPop.this).showPopAndOpenFeed();
                }
            }
        });
    }

    @Deprecated
    public void preloadAndShowPop(final Context context) {
        preloadAndShowPop();
    }

    public void preloadAndShowPop() {
        preloadAndShowPop((ExtraShowPopParam) null);
    }

    /**
     * A new EntryPoint with a random UUID is made for each call and shared by both callbacks, so
     * the success and error paths report the same entry. The purpose unit id is null when no extra
     * param is given.
     */
    public void preloadAndShowPop(final ExtraShowPopParam extraShowPopParam) {
        enablePopIfDisabled();
        shouldShowPop = true;

        final EntryPoint entryPoint = new EntryPoint(
                EntryPoint.Type.POP,
                extraShowPopParam == null ? null : extraShowPopParam.getPurposeUnitId(),
                new ParcelUuid(UUID.randomUUID())
        );

        preload(new PopPreloadListener() {
            @Override
            public void onPreloaded(int adsSize, int articlesSize) {
                if (getShouldShowPop(BuzzAdPop.this)) {
                    removeInAppPop();
                    getShowPopUseCase(BuzzAdPop.this).showPop(new ShowPopParam(null, entryPoint, extraShowPopParam));
                }
            }

            @Override
            public void onError(AdError adError) {
                if (adError.getErrorType() == ApiException.ErrorType.WAITING_FOR_RESPONSE) {
                    BuzzLog.w(TAG, "Preload Error: Already preloading");
                    return;
                }

                if (getShouldShowPop(BuzzAdPop.this)) {
                    removeInAppPop();
                    getShowPopUseCase(BuzzAdPop.this).showPop(new ShowPopParam(null, entryPoint, extraShowPopParam));
                }
            }
        });
    }

    public void showInAppPop(Activity activity, ViewGroup targetLayout) {
        showInAppPop(activity, targetLayout, null);
    }

    /**
     * Each call registers another permission-grant subscription, and all of them stay until
     * removeInAppPop clears the disposables. When a grant event arrives, the in-app pop is removed
     * first, which also disposes this subscription, so each subscription handles at most one
     * event. If permission is then held, showFeed chooses between opening the feed 500 ms later on
     * the main looper and showing the pop at once.
     */
    public void showInAppPop(final Activity activity, ViewGroup targetLayout, ExtraShowPopParam extraShowPopParam) {
        if (inAppPopUseCase == null) {
            inAppPopUseCase = popComponent.buzzAdInAppPopUseCase();
        }

        ShowInAppPopParam param = new ShowInAppPopParam(
                inAppPopUseCase,
                activity,
                targetLayout,
                new EntryPoint(
                        EntryPoint.Type.IN_APP_POP,
                        extraShowPopParam == null ? null : extraShowPopParam.getPurposeUnitId(),
                        new ParcelUuid(UUID.randomUUID())
                ),
                extraShowPopParam
        );

        showPopUseCase.showInAppPop(param);

        disposables.add(
                RxBus.INSTANCE.register(PopPermissionGrantEvent.class).subscribe(new Consumer<PopPermissionGrantEvent>() {
                    @Override
                    public void accept(PopPermissionGrantEvent popPermissionGrantEvent) throws Exception {
                        removeInAppPop();

                        if (hasPermission(activity)) {
                            if (popPermissionGrantEvent.getShowFeed()) {
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getShowPopUseCase(BuzzAdPop.this).showPopAndOpenFeed();
                                    }
                                }, 500L);
                            } else {
                                getShowPopUseCase(BuzzAdPop.this).showPop();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        BuzzLog.e(TAG, e);
                    }
                })
        );
    }

    /**
     * Safe to call when nothing is shown: the hide step is skipped, and clearing an empty
     * container does nothing.
     */
    public void removeInAppPop() {
        if (inAppPopUseCase != null) {
            inAppPopUseCase.hide();
            inAppPopUseCase = null;
        }

        disposables.clear();
    }

    public void refreshConfig() {
        applyConfigUpdates();
    }

    private void disableShowPop() {
        shouldShowPop = false;
    }

    /**
     * The frequency-cap reset runs before the config update, and both calls run on every
     * refreshConfig.
     */
    private void applyConfigUpdates() {
        customPreviewMessageUseCase.resetFrequencyCappingCountIfNeeded();
        customPreviewMessageUseCase.updateConfig();
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. If no tutorial is needed or the URL is
     * empty, it falls back to preloadAndShowPop instead of doing nothing. Otherwise the tutorial
     * activity gets the URL and this instance's unit id as extras, and FLAG_ACTIVITY_CLEAR_TOP
     * reuses an existing tutorial activity at the top of the task instead of stacking a second
     * one.
     */
    public void showTutorialPopup(final Context context) {
        BuzzLog.d(TAG, "showTutorialPopup");

        final String url = tutorialUseCase.getTutorialUrl();
        if (!tutorialUseCase.shouldShowTutorial() || TextUtils.isEmpty(url)) {
            BuzzLog.d(TAG, "No need to showTutorialPopup");
            preloadAndShowPop();
            return;
        }

        Intent intent = new Intent(context, PopTutorialActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("com.zenvitec.buzzad.benefit.pop.tutorial.KEY_TUTORIAL_URL", url);
        intent.putExtra("com.zenvitec.buzzad.benefit.pop.tutorial.KEY_UNIT_ID", unitId);

        context.startActivity(intent);
    }

    /**
     * On success, the first native article, if there is one, is stored under unitId with a null
     * second key before the listener runs, so listener code can already read it. The listener then
     * receives the ad and article counts. Errors are passed through unchanged.
     */
    public void preload(final PopPreloadListener listener) {
        feedHandler.preload(new FeedHandler.FeedPreloadListener() {
            @Override
            public void onPreloaded() {
                NativeArticle nativeArticle = feedHandler.getFirstNativeArticle();

                if (nativeArticle != null) {
                    Injection.provideNativeArticleStore().set(unitId, null, nativeArticle);
                }

                listener.onPreloaded(feedHandler.getAdsSize(), feedHandler.getArticlesSize());
            }

            @Override
            public void onError(AdError adError) {
                listener.onError(adError);
            }
        });
    }

    /**
     * Callback for preload: exactly one of its two methods is called for each preload, as decided
     * by the feed handler's callback.
     */
    public interface PopPreloadListener {
        void onPreloaded(int adsSize, int articlesSize);

        void onError(AdError adError);
    }
}
