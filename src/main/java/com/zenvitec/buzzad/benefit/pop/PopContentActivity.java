/*
 * Shows a content feed in a full-screen activity with a toolbar, close button and utility area,
 * for a unit id taken from the intent extras or from a "unit_id" query parameter. onCreate injects
 * dependencies, finishes at once if injection throws or no unit id is found, then builds the feed
 * config and wires the toolbar, feed fragment, event-bus listeners and trackers in a fixed order.
 * The root layout is sized, rotated and shifted by hand on every rotation so it stays portrait and
 * clears the top inset. Exit goes through an exit interstitial dialog when one is configured, and
 * that dialog's OK result finishes the activity. Start, stop and screen-off publish pop icon
 * states on the bus so the floating icon follows the activity.
 */
package com.zenvitec.buzzad.benefit.pop;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.lifecycle.ViewModelProvider;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.ad.ClickUrlBuilder;
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore;
import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.pop.application.BuzzAdPopInternal;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;
import com.zenvitec.buzzad.benefit.pop.di.PopUnitId;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopContentActivityCloseButton;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopContentActivityFinish;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopControlServicePopIconState;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopIconState;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopNavigateToPedometer;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopNavigateToPedometerHistory;
import com.zenvitec.buzzad.benefit.pop.feedutility.DefaultPopUtilityLayoutHandler;
import com.zenvitec.buzzad.benefit.pop.feedutility.PopUtilityLayoutHandler;
import com.zenvitec.buzzad.benefit.pop.feedutility.PopUtilityLayoutHandlerFactory;
import com.zenvitec.buzzad.benefit.pop.navigation.PopNavigator;
import com.zenvitec.buzzad.benefit.pop.pedometer.BuzzAdPopPedometer;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerStateUseCase;
import com.zenvitec.buzzad.benefit.pop.permission.OverlayPermissionUseCase;
import com.zenvitec.buzzad.benefit.pop.potto.PottoStateUseCase;
import com.zenvitec.buzzad.benefit.pop.toolbar.DefaultPopToolbarHolder;
import com.zenvitec.buzzad.benefit.pop.toolbar.PopMenuItemType;
import com.zenvitec.buzzad.benefit.pop.toolbar.PopToolbarHolder;
import com.zenvitec.buzzad.benefit.presentation.Launcher;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.bi.FeedActivityEventTracker;
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker;
import com.zenvitec.buzzad.benefit.presentation.click.ContinueListener;
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor;
import com.zenvitec.buzzad.benefit.presentation.feed.CardViewLandingFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.buzzad.benefit.presentation.feed.interstitial.FeedInterstitialAdExhibitor;
import com.zenvitec.buzzad.benefit.presentation.feed.interstitial.FeedInterstitialDialog;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.FeedToolbarHolder;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel;
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint;
import com.zenvitec.lib.BuzzLog;
import com.zenvitec.lib.rxbus.RxBus;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the feed fragment's event listener (onFeedInit) and as the exhibitor the feed uses to
 * open and close the exit interstitial.
 */
public class PopContentActivity extends AppCompatActivity implements FeedFragment.FeedEventListener, FeedInterstitialAdExhibitor {
    private static final String TAG = "PopContentActivity";
    /**
     * Key of a nested bundle that carries the entry point and the event session; the other extras
     * are read from the top-level extras.
     */
    public static final String EXTRA_BUNDLE = "com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_BUNDLE";
    public static final String EXTRA_UNIT_ID = "com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_UNIT_ID";
    public static final String EXTRA_CLOSE_BUTTON_RESOURCE_ID = "com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_CLOSE_BUTTON_RESOURCE_ID";
    public static final String EXTRA_UTILITY_HANDLER_CLASS = "com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_UTILITY_HANDLER_CLASS";
    /**
     * Read as a boolean on resume and removed after the first read, so the landing opens once per
     * intent.
     */
    public static final String EXTRA_SHOW_LANDING = "com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_SHOW_LANDING";
    public static final String EXTRA_POP_ENTRY_POINT = "com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_POP_ENTRY_POINT";
    public static final String EXTRA_POP_EVENT_SESSION = "com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_POP_EVENT_SESSION";

    /**
     * Passed to the overlay permission use case and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_OVERLAY_PERMISSION = 201;
    public FeedViewModel feedViewModel;
    public FeedToolbarHolder toolbarHolder;

    public FeedFragment feedFragment;
    @Inject
    public PopConfig popConfig;
    @Inject
    public SdkFeedGame sdkFeedGame;

    /**
     * Assigned in onCreate before the toolbar is set up, because the toolbar holder, navigator
     * calls and tracking attributes all use it.
     */
    public PopEventSession popEventSession;
    /**
     * Hidden on every onStart and shown again only when a PopContentActivityCloseButton event
     * arrives.
     */
    public PopIconView closeButton;
    public ViewGroup toolbarLayout;
    public BroadcastReceiver screenOffReceiver;

    /**
     * Toolbar height measured after the first layout; stays 0 until then.
     */
    public int toolbarOffset = 0;
    /**
     * Flipped when a show or hide animation starts, not when it ends, so the scroll listener does
     * not start the same animation twice.
     */
    public boolean isToolbarVisible = true;
    /**
     * Created only on API 28 and above; the inset callbacks check it for null.
     */
    public InsetsHolder insetsHolder = null;
    /**
     * Kept so the scroll listener can cancel the opposite animation before starting a new one.
     */
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;

    /**
     * Injected unit id; handleDeepLink uses this field, while other code reads getUnitId() from
     * the intent.
     */
    @Inject
    @PopUnitId
    public String unitId;

    @Inject
    public OverlayPermissionUseCase overlayPermissionUseCase;
    @Inject
    public FeedViewModelFactory feedViewModelFactory;
    @Inject
    public PopEventTracker popEventTracker;
    @Inject
    public PedometerStateUseCase pedometerStateUseCase;
    @Inject
    public PottoStateUseCase pottoStateUseCase;

    public FeedEventTracker eventTracker;
    /**
     * Filled by observeRxBusEvents and disposed in onDestroy.
     */
    public ArrayList<Disposable> disposables = new ArrayList<>();

    /**
     * Start time of the last exit interstitial; 0 lets the first request pass the cooldown.
     */
    public long lastInterstitialTime = 0L;

    public interface ReadyListener {
        public void onReady();
    }

    /**
     * Collects the cutout flag and the top inset, which arrive from two different callbacks, and
     * calls the listener once both are known. After that, each further setter call calls it again,
     * so a later inset change re-lays out the screen.
     */
    public class InsetsHolder {
        public Boolean hasDisplayCutout = null;
        public Integer topInset = null;

        public ReadyListener listener;

        public final void setHasDisplayCutout(Boolean hasDisplayCutout) {
            this.hasDisplayCutout = hasDisplayCutout;
            notifyIfReady();
        }

        public final void setTopInset(Integer topInset) {
            this.topInset = topInset;
            notifyIfReady();
        }

        public final void notifyIfReady() {
            // The non-null check on hasDisplayCutout is what lets the listener unbox it without a
            // null pointer.
            if (hasDisplayCutout != null && topInset != null && listener != null) {
                listener.onReady();
            }
        }

        public InsetsHolder(ReadyListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Only the cutout case stores the inset; the key is scoped by the app id given to
     * PreferenceStore.
     */
    public final void saveSystemWindowInsetTop(int topInset) {
        BuzzLog.d(TAG, "setSystemWindowInsetTop insetTop = " + topInset);
        PreferenceStore preferences = new PreferenceStore(BuzzAdBenefitBase.getInstance().getCore().getApplicationContext(), BuzzAdBenefitBase.getInstance().getCore().getAppId());
        preferences.set("buzzad-pop-system-window-inset-top", topInset);
    }

    /**
     * Waits for the first global layout so the toolbar has a real height, then gives the feed
     * fragment a scroll or app bar listener together with that height.
     */
    public final void setupFeedHeaderAnimation(FeedConfig feedConfig) {
        toolbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first call so it runs only once; the older
                // method name is used below API 16.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    toolbarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    toolbarLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // Must be set before createFeedScrollListener is called, because that listener
                // captures half of this value when created.
                toolbarOffset = toolbarLayout.getHeight();

                FeedFragment mFragment = (FeedFragment) getSupportFragmentManager().findFragmentById(R.id.feedFragment);
                if (mFragment != null) {
                    // Tab UI moves the toolbar with the app bar offset; otherwise the toolbar
                    // slides in or out on scroll.
                    if (feedConfig.isTabUiEnabled()) {
                        mFragment.setFeedHeaderAnimationSettings(createAppBarOffsetListener(), toolbarOffset);
                    } else {
                        mFragment.setFeedHeaderAnimationSettings(createFeedScrollListener(), toolbarOffset);
                    }
                }
            }
        });
    }

    /**
     * Passes only if more than 1000 ms have gone by. Example: last shown at 5000 ms, now 5800 ms,
     * 800 is not above 1000, so it returns false.
     */
    public final boolean isInterstitialCooldownPassed() {
        return System.currentTimeMillis() - lastInterstitialTime > 1000;
    }

    public final void showInterstitialWithCooldown(String unitId) {
        lastInterstitialTime = System.currentTimeMillis();
        showInterstitialAd(unitId);
    }

    /**
     * Sets the class loader first so the parcelable can be unmarshalled, and falls back to a POP
     * entry point with no extra data when the bundle or value is missing.
     */
    public final EntryPoint getEntryPoint() {
        Bundle bundle = getIntent().getBundleExtra(EXTRA_BUNDLE);
        if (bundle != null) {
            bundle.setClassLoader(EntryPoint.class.getClassLoader());

            Parcelable parcelable = bundle.getParcelable(EXTRA_POP_ENTRY_POINT);
            if (parcelable instanceof EntryPoint) {
                return (EntryPoint) parcelable;
            }
        }
        return new EntryPoint(EntryPoint.Type.POP, null);
    }

    /**
     * Same lookup as getEntryPoint; a new empty session is returned when none was passed.
     */
    public final PopEventSession getPopEventSession() {
        Bundle bundle = getIntent().getBundleExtra(EXTRA_BUNDLE);
        if (bundle != null) {
            bundle.setClassLoader(PopEventSession.class.getClassLoader());

            Parcelable parcelable = bundle.getParcelable(EXTRA_POP_EVENT_SESSION);
            if (parcelable instanceof PopEventSession) {
                return (PopEventSession) parcelable;
            }
        }
        return new PopEventSession();
    }

    /**
     * The lifecycle observer reports activity events with the unit id plus the session attributes.
     */
    public final void registerEventTracker(String unitId) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put(FeedEventTracker.EventAttributeKey.UNIT_ID.toString(), unitId);
        attributes.putAll(popEventTracker.buildSessionAttributeMap(popEventSession));

        this.getLifecycle().addObserver(new FeedActivityEventTracker(eventTracker, attributes));
    }

    public final AppBarLayout.OnOffsetChangedListener createAppBarOffsetListener() {
        return new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Sets the toolbar's Y directly to the app bar offset, so both move together with
                // no animation.
                toolbarLayout.setY(i);
            }
        };
    }

    /**
     * Potto shows only with a potto config and the remote flag on; pedometer shows only when the
     * pop is not itself in PEDOMETER_POP mode, the pedometer is initialized and the remote flag is
     * on. If the config builds no holder, the toolbar layout gets no view, but the header
     * animation is still wired.
     */
    public final void setupToolbar(FeedConfig feedConfig) {
        toolbarHolder = feedConfig.buildFeedToolbarHolder();
        if (toolbarHolder instanceof DefaultPopToolbarHolder) {
            ((DefaultPopToolbarHolder) toolbarHolder).setShouldShowPotto(popConfig.getPottoConfig() != null && PopRemoteConfig.getInstance().getPottoAvailable());
            ((DefaultPopToolbarHolder) toolbarHolder)
                    .setShouldShowPedometer(popConfig.getPopMode() != PopConfig.PopMode.PEDOMETER_POP && BuzzAdPopPedometer.isPedometerInitialized() && PopRemoteConfig.getInstance().getPedometerAvailable());
            ((DefaultPopToolbarHolder) toolbarHolder).setRoulette(sdkFeedGame);
            ((DefaultPopToolbarHolder) toolbarHolder).setPopEventTracker(popEventTracker);
            ((DefaultPopToolbarHolder) toolbarHolder).setPopEventSession(popEventSession);
        }

        if (toolbarHolder != null) {
            // Local lookup that shadows the field; the field was already set in onCreate and is
            // the one the animations use.
            ViewGroup toolbarLayout = findViewById(R.id.toolbarLayout);
            toolbarLayout.setVisibility(View.VISIBLE);
            toolbarLayout.addView(toolbarHolder.getView(this, getUnitId()));
        }

        setupFeedHeaderAnimation(feedConfig);
    }

    /**
     * The game gets the application and the current user profile only when it is integrated.
     */
    public final void initSdkFeedGame() {
        if (sdkFeedGame.isIntegrated()) {
            sdkFeedGame.init(getApplication());
            sdkFeedGame.setProfile(BuzzAdBenefitBase.getInstance().getCore().getUserProfile());
        }
    }

    public boolean hasPermission(Context context) {
        return overlayPermissionUseCase.hasPermission(context);
    }

    /**
     * Null URIs and URIs that are not deep links are ignored. A roulette deep link starts the game
     * only when it is available; otherwise it goes to launchUri like any other deep link.
     */
    public final void handleDeepLink(Uri uri) {
        if (uri == null) {
            return;
        }
        PopNavigator popNavigator = new PopNavigator();
        if (!popNavigator.isDeepLink(uri)) {
            return;
        }
        if (popNavigator.isBuzzRouletteDeepLink(uri) && sdkFeedGame.isAvailable()) {
            sdkFeedGame.start(this);
            popEventTracker.trackEvent(PopEventTracker.EventType.SHOW, PopEventTracker.EventName.ROULETTE);
        } else {
            popNavigator.launchUri(this, uri, unitId, popEventSession);
        }
    }

    public final void requestOverlayPermission(int requestCode) {
        overlayPermissionUseCase.requestPermissionIfNeeded(this, requestCode);
    }

    /**
     * A Class passed as a Serializable extra picks the handler type; any other value, or no
     * extras, falls back to the default handler.
     */
    public final PopUtilityLayoutHandler createUtilityLayoutHandler() {
        Bundle extras = getIntent().getExtras();
        Class handlerClass = DefaultPopUtilityLayoutHandler.class;
        if (extras != null) {
            Serializable serializable = extras.getSerializable(EXTRA_UTILITY_HANDLER_CLASS);
            if (serializable instanceof Class) {
                handlerClass = (Class) serializable;
            }
        }
        return new PopUtilityLayoutHandlerFactory(this).create(handlerClass);
    }

    public final ValueAnimator.AnimatorUpdateListener createAnimatorUpdateListener(final View viewToSetUp) {
        return new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // ValueAnimator.ofInt produces Integer values, so the cast matches how the
                // animators below are built.
                int upDateYValue = (Integer) valueAnimator.getAnimatedValue();
                viewToSetUp.setY(upDateYValue);
            }
        };
    }

    /**
     * Both the close button and the back key go through onExitRequested, so they follow the same
     * interstitial rules.
     */
    public final void setupCloseButton() {
        closeButton = findViewById(R.id.popCloseButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExitRequested();
            }
        });
        closeButton.setIcon(popConfig.getIconResId());
        closeButton.setSelected(true);
    }

    /**
     * Skips null and already-disposed entries; the list itself keeps its entries.
     */
    public final void disposeAll() {
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * Landscape uses the full top inset. Portrait with a cutout saves the inset and lays out with
     * 0 top inset. Portrait without a cutout uses the inset.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public final void setupInsetsHolder() {
        insetsHolder = new InsetsHolder(new ReadyListener() {
            @Override
            public void onReady() {
                if (insetsHolder == null) return;

                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    updateLayoutRotation(insetsHolder.topInset);
                } else if (insetsHolder.hasDisplayCutout) {
                    saveSystemWindowInsetTop(insetsHolder.topInset);
                    updateLayoutRotation(0);
                } else {
                    updateLayoutRotation(insetsHolder.topInset);
                }
            }
        });
    }

    /**
     * Cutout presence is read once, when the root layout is attached and root insets exist.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public final void observeWindowInsets() {
        findViewById(R.id.popActivityLayout).addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                WindowInsets insets = getWindow().getDecorView().getRootWindowInsets();
                if ((insets != null) && (insetsHolder != null)) {
                    insetsHolder.setHasDisplayCutout(insets.getDisplayCutout() != null);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
    }

    /**
     * Every insets dispatch updates the holder's top inset; the insets are returned unchanged, so
     * they are not consumed.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public final void setupWindowInsetsListener() {
        getWindow().getDecorView().getRootView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                int systemWindowInsetTop = insets.getSystemWindowInsetTop();
                if (insetsHolder != null) {
                    insetsHolder.setTopInset(systemWindowInsetTop);
                }
                return insets;
            }
        });
    }

    /**
     * Turning the screen off closes the pop icon and ends this activity; onDestroy unregisters the
     * receiver.
     */
    public final void registerScreenOffReceiver() {
        screenOffReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                RxBus.INSTANCE.publish(new PopControlServicePopIconState(PopIconState.CLOSE));
                finish();
            }
        };
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    public final CampaignInteractor createCampaignInteractor() {
        BuzzAdBenefitCore core = BuzzAdBenefitBase.getInstance().getCore();
        return new CampaignInteractor(this, core.getCampaignEventDispatcher(), getLauncher());
    }

    /**
     * With a unit id in the intent the launcher comes from popConfig; otherwise a feed config is
     * built only to get its launcher.
     */
    public final Launcher getLauncher() {
        if (getUnitId() != null) {
            return popConfig.getLauncher();
        } else {
            FeedConfig feedConfig = popConfig.buildFeedConfig(this);
            return feedConfig.getLauncher();
        }
    }

    /**
     * Uses the top of the visible display frame. When that is 0 it falls back to the platform
     * status bar dimension, and returns 0 if that resource is missing too.
     */
    public final int getStatusBarHeight() {
        int statusBarHeight = 0;
        Rect frameRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frameRect);
        if (frameRect.top != 0) {
            statusBarHeight = frameRect.top;
        } else {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    /**
     * Counter-rotates the root layout so it stays portrait and shifts it so its center lands on
     * the screen center. Example for ROTATION_90 with a 2000x1000 display and inset 50: height
     * becomes 950, rotation 270, translation (525, -525), layout 950 wide by 2000 tall. The
     * unrotated center (475, 1000) then moves to (1000, 475).
     */
    public final void updateLayoutRotation(int topInset) {
        ConstraintLayout popActivityLayout = findViewById(R.id.popActivityLayout);

        float rotationValue = 0f;
        float translationX = 0f;
        float translationY = 0f;

        int screenWidth;
        int screenHeight;

        int rotation = getWindowManager().getDefaultDisplay().getRotation();

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        int heightForLayout;
        int widthForLayout;

        // Upright rotations keep the screen size minus the inset; sideways rotations turn the layout back to portrait
        switch (rotation) {
            case Surface.ROTATION_0:
                heightForLayout = screenHeight - topInset;
                widthForLayout = screenWidth;
                break;
            case Surface.ROTATION_90:
                // Sideways, the inset is taken from the short side, which becomes the layout width
                // after the swap below.
                screenHeight -= topInset;
                rotationValue = 270f;
                translationX = (screenWidth - screenHeight) / 2f;
                translationY = (screenHeight - screenWidth) / 2f;
                heightForLayout = screenWidth;
                widthForLayout = screenHeight;
                break;
            case Surface.ROTATION_180:
                rotationValue = 180f;
                heightForLayout = screenHeight - topInset;
                widthForLayout = screenWidth;
                break;
            case Surface.ROTATION_270:
                rotationValue = 90f;
                screenHeight -= topInset;
                translationX = (screenWidth - screenHeight) / 2f;
                translationY = (screenHeight - screenWidth) / 2f;
                heightForLayout = screenWidth;
                widthForLayout = screenHeight;
                break;
            default:
                heightForLayout = screenWidth;
                widthForLayout = screenHeight;
                break;
        }

        // Rotation turns around the view's pivot, which by default is its center; the translations
        // are worked out from that.
        popActivityLayout.setRotation(rotationValue);
        popActivityLayout.setTranslationX(translationX);
        popActivityLayout.setTranslationY(translationY);

        // The params are changed in place, so requestLayout is needed for the new size to take
        // effect.
        ViewGroup.LayoutParams layoutParams = popActivityLayout.getLayoutParams();
        layoutParams.height = heightForLayout;
        layoutParams.width = widthForLayout;
        popActivityLayout.requestLayout();
    }

    /**
     * Extras win over the URI query parameter; null when neither has a value. onNewIntent does not
     * call setIntent, so this keeps reading the launching intent.
     */
    public final String getUnitId() {
        Bundle bundle = getIntent().getExtras();
        if ((bundle != null) && (bundle.getString(EXTRA_UNIT_ID) != null)) {
            return bundle.getString(EXTRA_UNIT_ID);
        }

        Uri data = getIntent().getData();
        if (data != null && data.getQueryParameter("unit_id") != null) {
            return data.getQueryParameter("unit_id");
        }
        return null;
    }

    public final void setupUtilityLayout() {
        FrameLayout utilityLayout = findViewById(R.id.utilityLayout);
        createUtilityLayoutHandler().onLayoutCreated(utilityLayout);
    }

    /**
     * The ViewModel is scoped to this activity through the injected factory; the reward observer
     * is added only when a toolbar exists and stops with the lifecycle.
     */
    public final void observeTotalReward() {
        feedViewModel = new ViewModelProvider(this, feedViewModelFactory).get(FeedViewModel.class);
        if (toolbarHolder != null) {
            feedViewModel.getTotalReward().observe(this, value -> toolbarHolder.onTotalRewardUpdated(value));
        }
    }

    /**
     * The fragment comes from the layout by id, and the activity passes itself as the feed event
     * listener.
     */
    public final void initFeedFragment(FeedConfig feedConfig) {
        feedFragment = (FeedFragment) getSupportFragmentManager().findFragmentById(R.id.feedFragment);
        if (feedFragment != null) {
            EntryPoint entryPoint = getEntryPoint();
            feedFragment.init(feedConfig, this, entryPoint);
        }
    }

    public final void cancelAnimator(ValueAnimator animator) {
        if (isAnimatorRunning(animator)) {
            animator.cancel();
        }
    }

    /**
     * Slides the toolbar from -height to 0. Example: height 120 animates Y from -120 to 0 over the
     * duration.
     */
    public final void animateToolbarIn(ViewGroup toolbarLayout, int toolbarHeight, long duration) {
        showAnimator = ValueAnimator.ofInt(-toolbarHeight, 0);
        showAnimator.setDuration(duration);
        showAnimator.addUpdateListener(createAnimatorUpdateListener(toolbarLayout));
        showAnimator.start();

        isToolbarVisible = true;
    }

    /**
     * Slides the toolbar from 0 up to -height, out of view.
     */
    public final void animateToolbarOut(ViewGroup toolbarLayout, int toolbarHeight, long duration) {
        hideAnimator = ValueAnimator.ofInt(0, -toolbarHeight);
        hideAnimator.setDuration(duration);
        hideAnimator.addUpdateListener(createAnimatorUpdateListener(toolbarLayout));
        hideAnimator.start();

        isToolbarVisible = false;
    }

    public final void launchPedometer() {
        PopNavigator popNavigator = new PopNavigator();
        popNavigator.launchPedometer(this, popEventSession);
    }

    public final void launchPedometerHistory() {
        PopNavigator popNavigator = new PopNavigator();
        popNavigator.launchPedometerHistory(this, popEventSession);
    }

    /**
     * Only PopToolbarHolder toolbars get badges. The potto dot depends on the current Calendar day
     * of week (1 to 7), and a roulette count error sets that badge to 0.
     */
    public final void updateToolbarBadges(FeedToolbarHolder toolbarHolder, PottoStateUseCase pottoStateUseCase,
        PedometerStateUseCase pedometerStateUseCase) {
        if (toolbarHolder instanceof PopToolbarHolder) {
            int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            boolean shouldShowNotifiactionDot = pottoStateUseCase.shouldShowNotificationDot(day);

            ((PopToolbarHolder) toolbarHolder).setNotificationBadgeVisibility(PopMenuItemType.Potto, shouldShowNotifiactionDot);
            ((PopToolbarHolder) toolbarHolder)
                .setNotificationBadgeVisibility(PopMenuItemType.Pedometer, pedometerStateUseCase.shouldShowNotificationDot());

            sdkFeedGame.getNotificationCount().subscribe(count -> ((PopToolbarHolder) toolbarHolder)
                .setCountNotificationBadgeVisibility(PopMenuItemType.Roulette, count), e -> ((PopToolbarHolder) toolbarHolder)
                .setCountNotificationBadgeVisibility(PopMenuItemType.Roulette, 0));
        }
    }

    /**
     * With an exit unit id, the exit interstitial is shown at most once per second and the
     * activity stays open; presses within the cooldown do nothing. The activity then finishes when
     * the dialog returns RESULT_OK. Without an exit unit id it finishes and tracks the close
     * click.
     */
    public final void onExitRequested() {
        if (isNotEmpty(popConfig.getPopExitUnitId())) {
            if (isInterstitialCooldownPassed()) {
                showInterstitialWithCooldown(popConfig.getPopExitUnitId());
            }
        } else {
            finish();
            trackCloseButtonClick();
        }
    }

    public final boolean isNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }

    public final void showLandingIfNeeded(String unitId) {
        // Runs on the first resume that sees the flag; the flag is then cleared from the intent.
        if (getIntent().getBooleanExtra(EXTRA_SHOW_LANDING, false)) {
            getIntent().removeExtra(EXTRA_SHOW_LANDING);
            // The flag is already removed, so a missing article here means the landing will not be
            // tried again for this intent.
            CampaignInteractor interactor = createCampaignInteractor();
            PopObjectHolder.PopObject popObject = Injection.getPopObjectHolder().get(unitId);
            NativeArticle nativeArticle = popObject == null ? null : popObject.getNativeArticle();
            if (nativeArticle == null) {
                return;
            }
            // The click goes through the campaign interactor first, and the article opens only
            // when it calls onContinue.
            interactor.click(nativeArticle, new ContinueListener() {
                @Override
                public void onContinue() {
                    openNativeArticle(nativeArticle, interactor);
                }
            });
        }
    }

    /**
     * Returns without opening anything when the creative is null. Otherwise the click URL gets the
     * package name, the user id as the token and the device id.
     */
    public final void openNativeArticle(NativeArticle nativeArticle, CampaignInteractor interactor) {
        Creative creative = nativeArticle.getArticle().getCreative();
        if (creative == null) {
            return;
        }
        UserProfile userProfile = BuzzAdBenefitBase.getInstance().getCore().getUserProfile();
        String clickUrl = creative.getClickUrl();
        // Without a user profile the URL is built with a null token and no device id.
        String unitDeviceToken = userProfile == null ? null : userProfile.getUserId();
        Long deviceId = userProfile == null ? null : userProfile.getUserDeviceId();

        interactor.open(new ClickUrlBuilder(clickUrl).packageName(getPackageName()).unitDeviceToken(unitDeviceToken).deviceId(deviceId).build(),
            nativeArticle, null, null);
    }

    public final void trackFeedShown() {
        popEventTracker.trackEvent(PopEventTracker.EventType.SHOW, PopEventTracker.EventName.POP_FEED, popEventTracker.buildSessionAttributeMap(popEventSession));
    }

    public final void trackCloseButtonClick() {
        popEventTracker.trackEvent(PopEventTracker.EventType.FEED_CLICK, PopEventTracker.EventName.CLOSE_BUTTON, popEventTracker.buildSessionAttributeMap(popEventSession));
    }

    /**
     * Tells the pop icon service to collapse; used on stop and after the pop is shown from the
     * permission result.
     */
    public final void collapsePopIcon() {
        RxBus.INSTANCE.publish(new PopControlServicePopIconState(PopIconState.COLLAPSE));
    }

    /**
     * Badges are refreshed when the back stack empties, that is, when the user comes back to the
     * feed from a pushed fragment.
     */
    public final void addBackStackListener() {
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    FeedToolbarHolder holder = toolbarHolder;
                    updateToolbarBadges(holder, pottoStateUseCase, pedometerStateUseCase);
                }
            }
        });
    }

    public final boolean isAnimatorRunning(ValueAnimator animator) {
        return animator != null && animator.isRunning();
    }

    /**
     * Four subscriptions on the pop event bus. A finish event, or an error on that stream,
     * finishes the activity. A close-button event shows the button and its error is rethrown
     * through Exceptions.propagate. Pedometer navigation errors are only logged.
     */
    public final void observeRxBusEvents() {
        com.zenvitec.buzzad.benefit.pop.eventbus.RxBus rxBus = com.zenvitec.buzzad.benefit.pop.eventbus.RxBus.INSTANCE;
        Disposable compositeDisposable = rxBus.listen(PopContentActivityFinish.class)
            .subscribe(new Consumer<PopContentActivityFinish>() {
                @Override
                public void accept(PopContentActivityFinish popContentActivityFinish) throws Exception {
                    BuzzLog.d(TAG, "popContentActivityFinish");
                    finish();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    BuzzLog.e(TAG, throwable);
                    finish();
                }
            });
        disposables.add(compositeDisposable);

        compositeDisposable = rxBus.listen(PopContentActivityCloseButton.class)
            .subscribe(new Consumer<PopContentActivityCloseButton>() {
                @Override
                public void accept(PopContentActivityCloseButton popContentActivityCloseButton) throws Exception {
                    BuzzLog.d(TAG, "PopContentActivityCloseButton");
                    closeButton.setVisibility(View.VISIBLE);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    BuzzLog.e(TAG, throwable);
                    io.reactivex.exceptions.Exceptions.propagate(throwable);
                }
            });
        disposables.add(compositeDisposable);

        compositeDisposable = rxBus.listen(PopNavigateToPedometer.class)
            .subscribe(new Consumer<PopNavigateToPedometer>() {
                @Override
                public void accept(PopNavigateToPedometer pedometer) throws Exception {
                    BuzzLog.d(TAG, "PopNavigateToPedometer");
                    launchPedometer();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    BuzzLog.e(TAG, throwable);
                }
            });
        disposables.add(compositeDisposable);

        compositeDisposable = rxBus.listen(PopNavigateToPedometerHistory.class)
            .subscribe(new Consumer<PopNavigateToPedometerHistory>() {
                @Override
                public void accept(PopNavigateToPedometerHistory pedometerHistory) throws Exception {
                    BuzzLog.d(TAG, "PopNavigateToPedometerHistory");
                    launchPedometerHistory();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    BuzzLog.e(TAG, throwable);
                }
            });
        disposables.add(compositeDisposable);
    }

    /**
     * The boundary is half the toolbar height, captured when the listener is built. Example with
     * height 120: the boundary is 60, an offset of 30 slides the toolbar in, and 60 or more slides
     * it out. A zero scroll range is ignored.
     */
    public final FeedFragment.FeedScrollListener createFeedScrollListener() {
        final int visibilityBoundary = toolbarOffset / 2;
        return new FeedFragment.FeedScrollListener() {
            @Override
            public void onScroll(int verticalOffset, int totalScrollRange) {
                if (totalScrollRange == 0) {
                    return;
                }
                if (verticalOffset < visibilityBoundary) {
                    // Starts only when the toolbar is hidden and no show animation is running, and
                    // cancels any hide animation first so the two never fight over Y.
                    if (!isToolbarVisible && !isAnimatorRunning(showAnimator)) {
                        cancelAnimator(hideAnimator);
                        animateToolbarIn(toolbarLayout, toolbarOffset, 200);
                    }
                } else if (verticalOffset >= visibilityBoundary && isToolbarVisible && !isAnimatorRunning(hideAnimator)) {
                    cancelAnimator(showAnimator);
                    animateToolbarOut(toolbarLayout, toolbarOffset, 200);
                }
            }
        };
    }

    // region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must succeed before any injected field is used; a failure finishes the
        // activity instead of crashing.
        super.onCreate(savedInstanceState);
        try {
            BuzzAdPopInternal.getComponent().inject(this);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            finish();
            return;
        }

        // This reads the intent, not the injected unitId field; with no unit id the activity
        // closes before any layout.
        String unitId = getUnitId();
        if (TextUtils.isEmpty(unitId)) {
            finish();
            return;
        }

        setContentView(R.layout.bz_activity_pop_feed);

        // First pass uses the status bar height; on API 28 and above the inset holder later
        // re-runs it with the real window inset.
        updateLayoutRotation(getStatusBarHeight());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setupInsetsHolder();
            observeWindowInsets();
            setupWindowInsetsListener();
        }

        // Set before setupToolbar, because the header animation and scroll listener use this
        // field.
        toolbarLayout = findViewById(R.id.toolbarLayout);
        eventTracker = new FeedEventTracker(unitId);

        popEventSession = getPopEventSession();
        FeedConfig feedConfig = popConfig.buildFeedConfig(this);

        observeRxBusEvents();
        initSdkFeedGame();
        // Must run before observeTotalReward and updateToolbarBadges, which both need
        // toolbarHolder.
        setupToolbar(feedConfig);
        observeTotalReward();

        initFeedFragment(feedConfig);

        setupCloseButton();
        setupUtilityLayout();

        addBackStackListener();

        registerEventTracker(unitId);
        trackFeedShown();

        // Potto open information is reset by the current week of the year before the badges are
        // computed.
        pottoStateUseCase.resetPottoOpenInformationIfNeeded(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR));

        updateToolbarBadges(toolbarHolder, pottoStateUseCase, pedometerStateUseCase);
        handleDeepLink(getIntent().getData());
        // Registered last, after the early-finish checks, which is why onDestroy checks the
        // receiver for null.
        registerScreenOffReceiver();
    }

    /**
     * Disposes the bus subscriptions and unregisters the screen-off receiver if it was registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeAll();
        if (screenOffReceiver != null) {
            unregisterReceiver(screenOffReceiver);
            screenOffReceiver = null;
        }
    }

    /**
     * Reports whether the profile banner is visible, together with the session attributes.
     */
    @Override
    public void onFeedInit(boolean available) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(FeedEventTracker.EventAttributeKey.VISIBILITY.toString(), available);
        properties.putAll(popEventTracker.buildSessionAttributeMap(popEventSession));
        eventTracker.trackEvent(FeedEventTracker.EventType.FEED, FeedEventTracker.EventName.PROFILE_BANNER, properties);
    }

    /**
     * Only the new intent's deep link is handled; getIntent still returns the launching intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleDeepLink(intent.getData());
    }

    /**
     * Asks for the overlay permission on every resume and leaves it to the use case to decide if a
     * request is needed; then opens the landing if flagged and refreshes the badges.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestOverlayPermission(REQUEST_CODE_OVERLAY_PERMISSION);
        showLandingIfNeeded(getUnitId());
        updateToolbarBadges(toolbarHolder, pottoStateUseCase, pedometerStateUseCase);
    }

    /**
     * The close button stays hidden until the bus shows it, and the floating pop icon is hidden
     * while this activity is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        closeButton.setVisibility(View.INVISIBLE);
        RxBus.INSTANCE.publish(new PopControlServicePopIconState(PopIconState.HIDE));
    }

    @Override
    public void onStop() {
        super.onStop();
        collapsePopIcon();
    }

    /**
     * Finishing also closes the exit interstitial dialog, if one is open, so it does not outlive
     * this activity.
     */
    @Override
    public void finish() {
        super.finish();
        closeInterstitialAd();
    }

    /**
     * A card view landing fragment can consume back first; then the back stack is popped. Only at
     * the root does back act like the close button.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("CardViewFragment");
        if ((fragment instanceof CardViewLandingFragment) && ((CardViewLandingFragment) fragment).onBackPressed()) {
            return;
        }

        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            onExitRequested();
        }
    }

    /**
     * An OK result from the exit interstitial (request code 32400) finishes the activity. A
     * granted overlay permission shows the pop and collapses its icon when a unit id exists, then
     * finishes. A denied permission leaves the activity open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 32400) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else if (requestCode == REQUEST_CODE_OVERLAY_PERMISSION && hasPermission(this)) {
            if (getUnitId() != null) {
                BuzzAdPopInternal.getComponent().showPopUseCase().showPop();
                collapsePopIcon();
            }
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the layout from the status bar height, since the display rotation may have
        // changed.
        updateLayoutRotation(getStatusBarHeight());
    }
    // endregion

    // region FeedInterstitialAdExhibitor
    @Override
    public void showInterstitialAd(String unitId) {
        // Opens the interstitial dialog as an exit ad with no transition animation; its result
        // comes back to onActivityResult.
        Intent intent = new Intent(this, FeedInterstitialDialog.class);
        intent.putExtra("com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial.FeedInterstitialDialog.unitId", unitId);
        intent.putExtra("com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial.FeedInterstitialDialog.isExitAd", true);

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // 32400 is the request code of the exit interstitial dialog
        startActivityForResult(intent, 32400);
    }

    @Override
    public void closeInterstitialAd() {
        // Uses the same request code as showInterstitialAd, so only that dialog is closed.
        finishActivity(32400);
    }
    // endregion

}
