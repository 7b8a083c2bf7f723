/*
 * Hosts a two-page feed (an ad tab and a shopping tab in a ViewPager) under an AppBarLayout that
 * carries header views, an optional banner ad, reward notifications and an opt-in button. Setup
 * needs both init, which injects dependencies and stores the FeedConfig, and a created view:
 * setupFeedUi and applyConfig return early until the config, the injected factory and the view all
 * exist, so only a call that finds all three does any work. Child tab fragments are initialized
 * either by initTabs or, if they attach later, by onAttachFragment. Scroll events from the tabs
 * pass through one shared listener to the header, the overlay banner and the opt-in button, while
 * lifecycle callbacks track stay time, consent and the banner's own lifecycle.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature;
import com.zenvitec.buzzad.benefit.core.extauth.ExtauthProviderConfig;
import com.zenvitec.buzzad.benefit.presentation.ZenvitecTheme;
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker;
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderManager;
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderManagerFactory;
import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdEventListener;
import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdView;
import com.zenvitec.buzzad.benefit.presentation.feed.config.FeedBannerConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowPopButton;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowPopButtonHandler;
import com.zenvitec.buzzad.benefit.presentation.feed.header.FeedHeaderViewAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.header.ProfileFeedHeaderViewAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabAdFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabCpsFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedViewPager;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.profile.util.BuzzUserProfileUtil;
import com.zenvitec.dagger.base.Injection;
import com.zenvitec.dagger.base.qualifier.AppId;
import com.zenvitec.lib.BuzzLog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements the native ad listener so the tab fragments can report ad events here. Only clicks on
 * action-type ads and participations lead to any work.
 */
public class FeedFragment extends Fragment implements NativeAdView.OnNativeAdEventListener {
    public static final String TAG = FeedFragment.class.getSimpleName();

    /**
     * These view fields are filled in onCreateView, except headerView, which setupHeaderViews
     * sets, and bannerAdView, which is set only once a banner placement is loaded.
     */
    public ViewPager feedViewPager;
    public TabLayout feedTabLayout;
    public AppBarLayout appBarLayout;
    public View paddingView;
    public View headerView;
    public ViewGroup firstHeaderLayout;
    public ViewGroup secondHeaderLayout;
    public ViewGroup notificationLayout;
    /**
     * A non-null value also marks the banner as already loaded, which stops loadBanner from
     * running twice. onDestroyView clears it.
     */
    public FeedBannerAdView bannerAdView;
    public View rootView;
    private OptInAndShowPopButton optInButton;

    /**
     * Null until injectFeed runs inside init. setupFeedUi, applyConfig and the tab init methods
     * treat a null here as meaning injection has not happened yet.
     */
    @Inject
    FeedViewModelFactory viewModelFactory;
    private FeedHeaderViewAdapter headerViewAdapter;
    @Inject
    FeedEventTracker eventTracker;
    /**
     * Set by init, or restored from the saved state in onCreate.
     */
    private FeedConfig feedConfig;

    private FeedViewModel feedViewModel;
    /**
     * Both references are captured in onAttachFragment when the pager adapter creates or restores
     * the child fragments.
     */
    private FeedTabFragment tabAdFragment;
    private FeedTabFragment tabCpsFragment;

    @Inject
    @AppId
    String appId;
    /**
     * Not injected. It comes from setEntryPoint, from init, or from the saved state, and is read
     * once when the first FEED_CREATE event is sent.
     */
    EntryPoint entryPoint;

    @Inject
    PrivacyPolicyManager privacyManager;

    @Inject
    OptInAndShowCommand optInAndShowCommand;

    /**
     * Created in onCreate only when the feature config supplies a factory. Otherwise it stays null
     * and point history requests do nothing.
     */
    private ExtauthProviderManager extauthProviderManager;

    /**
     * Stay time is the sum of the resumed intervals. For example, resuming at 1000 and pausing at
     * 4000 adds 3000; resuming again at 10000 and pausing at 12500 brings the total to 5500.
     */
    private long resumeTimeMillis;
    private long accumulatedStayMillis = 0;
    /**
     * Ensures FIRST_OPEN is sent at most once per fragment instance, even across repeated resumes.
     */
    private boolean entryTracked = false;
    private FeedEventListener feedEventListener = null;

    /**
     * Fan-out listener handed to the tab fragments. It reads the header and overlay listeners at
     * the moment each scroll arrives, so listeners set later take effect without registering again
     * with the tabs. The opt-in button receives only the first value.
     */
    private final FeedScrollListener feedScrollListener = new FeedScrollListener() {
        @Override
        public void onScroll(int dx, int dy) {
            if (feedHeaderScrollListener != null) {
                feedHeaderScrollListener.onScroll(dx, dy);
            }

            if (overlayScrollListener != null) {
                overlayScrollListener.onScroll(dx, dy);
            }

            if (optInButton != null) {
                optInButton.onScroll(dx);
            }
        }
    };

    @Nullable private FeedScrollListener feedHeaderScrollListener = null;
    @Nullable private FeedScrollListener overlayScrollListener = null;
    /**
     * Time at which the overlay slide-in last finished. slideOutTopToBottom uses it to keep a
     * newly shown banner visible for at least 2000 ms.
     */
    @Nullable private Long lastAnimatedAt = null;
    @Nullable private AppBarLayout.OnOffsetChangedListener offsetChangedListener = null;

    /**
     * The child tabs attach either before or after init. If init has already run, the config and
     * factory are present and the tab is set up at once; otherwise initAdTab and initCpsTab return
     * early and initTabs handles the tab later.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof FeedTabAdFragment) {
            tabAdFragment = (FeedTabFragment) childFragment;
            initAdTab(feedConfig);
        } else if (childFragment instanceof FeedTabCpsFragment) {
            // Assigning a FeedTabCpsFragment to a FeedTabFragment field requires the former to be
            // a subtype of the latter.
            tabCpsFragment = (FeedTabCpsFragment) childFragment;
            initCpsTab(feedConfig);
        }
    }

    /**
     * Only inflates the layout and looks up views. Config-dependent work waits for onViewCreated
     * or init.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bz_fragment_feed, container, false);
        feedViewPager = rootView.findViewById(R.id.feedViewPager);
        feedTabLayout = rootView.findViewById(R.id.feedTabLayout);
        appBarLayout = rootView.findViewById(R.id.feedAppBarLayout);
        paddingView = rootView.findViewById(R.id.paddingView);
        firstHeaderLayout = rootView.findViewById(R.id.feedFirstHeaderLayout);
        secondHeaderLayout = rootView.findViewById(R.id.feedSecondHeaderLayout);
        notificationLayout = rootView.findViewById(R.id.feedNotificationLayout);
        optInButton = rootView.findViewById(R.id.optInAndShowPopButton);
        return rootView;
    }

    /**
     * The entry point is saved only together with a config. These keys must match the ones read in
     * onCreate.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (feedConfig != null) {
            outState.putSerializable("com.zenvitec.buzzad.benefit.presentation.feed.KEY_FEED_CONFIG", feedConfig);
            outState.putParcelable("com.zenvitec.buzzad.benefit.presentation.feed.KEY_ENTRY_POINT", entryPoint);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupFeedUi();
        applyConfig();
    }

    /**
     * The saved config is restored before super.onCreate. The external-auth manager is bound to
     * this fragment's lifecycle, and requireContext is valid because the fragment is attached by
     * onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            feedConfig = (FeedConfig) savedInstanceState.getSerializable("com.zenvitec.buzzad.benefit.presentation.feed.KEY_FEED_CONFIG");
            entryPoint = savedInstanceState.getParcelable("com.zenvitec.buzzad.benefit.presentation.feed.KEY_ENTRY_POINT");
        }

        ExtauthProviderConfig extauthProviderConfig = BuzzAdBenefitBase.getInstance().getConfig().
                getFeatureConfig(ConfigurableFeature.EXTAUTH_PROVIDER, ExtauthProviderConfig.class);
        if (extauthProviderConfig != null) {
            ExtauthProviderManagerFactory factory = extauthProviderConfig.extauthProviderManagerFactory;
            if (factory != null) {
                extauthProviderManager = factory.getProviderManager(requireContext(), getLifecycle());
            }
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * The consent check runs on every start, so the consent UI comes back each time while consent
     * is still not granted.
     */
    @Override
    public void onStart() {
        super.onStart();
        checkConsent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the start of a resumed interval, which onPause closes.
        resumeTimeMillis = System.currentTimeMillis();
        trackFeedCreate();

        if (bannerAdView != null) {
            bannerAdView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Math.max keeps a wall clock that moved backwards from subtracting time. For example,
        // resume at 5000 and pause at 4800 adds 0, not -200.
        accumulatedStayMillis += Math.max(System.currentTimeMillis() - resumeTimeMillis, 0);

        if (bannerAdView != null) {
            bannerAdView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Consent that is still not granted when the fragment stops is revoked explicitly.
        revokeConsentIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // On normal teardown onDestroyView has already destroyed the banner and set this field to
        // null, so this call runs only if a banner is still held.
        if (bannerAdView != null) {
            bannerAdView.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reported duration is the running total since this instance was created, not the time
        // for this view alone, because accumulatedStayMillis is never reset.
        trackStayDuration();

        if (headerViewAdapter != null) {
            headerViewAdapter.onDestroyView();
        }

        // Removing the listener and clearing the field lets setupAppBarListener register a fresh
        // listener on the next view.
        if (offsetChangedListener != null) {
            appBarLayout.removeOnOffsetChangedListener(offsetChangedListener);
            offsetChangedListener = null;
        }

        if (bannerAdView != null) {
            bannerAdView.onDestroy();
            bannerAdView = null;
        }
    }

    @Override
    public void onImpressed(@NonNull NativeAdView nativeAdView, @NonNull NativeAd nativeAd) {
        // not implemented.
    }

    @Override
    public void onClicked(@NonNull NativeAdView nativeAdView, @NonNull NativeAd nativeAd) {
        // Only action-type ads request a point history message on click, while participation
        // always does.
        if (nativeAd.getAd().isActionType()) {
            requestPointHistoryMessage(nativeAd);
        }
    }

    @Override
    public void onParticipated(@NonNull NativeAdView nativeAdView, @NonNull NativeAd nativeAd) {
        requestPointHistoryMessage(nativeAd);
    }

    @Override
    public void onRewardRequested(@NonNull NativeAdView view, @NonNull NativeAd nativeAd) {
        // not implemented.
    }

    @Override
    public void onRewarded(@NonNull NativeAdView nativeAdView, @NonNull NativeAd nativeAd, @Nullable RewardResult rewardResult) {
        // not implemented.
    }

    /**
     * The padding is applied only while the fragment is added. The shared fan-out listener is
     * passed to a tab only when that tab is attached and the listener given is non-null; the
     * shopping tab also needs tab UI to be enabled. Passing null clears the header listener but
     * leaves the tabs' scroll listener in place.
     */
    public void setFeedHeaderAnimationSettings(@Nullable FeedScrollListener listener, int minPadding) {
        feedHeaderScrollListener = listener;
        if (isAdded()) {
            paddingView.setMinimumHeight(minPadding);
        }

        if (tabAdFragment != null && tabAdFragment.isAdded() && listener != null) {
            tabAdFragment.setFeedScrollListener(feedScrollListener);
        }
        if (feedConfig != null && feedConfig.isTabUiEnabled() &&
                tabCpsFragment != null && tabCpsFragment.isAdded() && listener != null) {
            tabCpsFragment.setFeedScrollListener(feedScrollListener);
        }
    }

    /**
     * Adds the caller's listener directly to appBarLayout, so the view must already exist or
     * appBarLayout is still null.
     */
    public void setFeedHeaderAnimationSettings(@NonNull AppBarLayout.OnOffsetChangedListener listener, int minPadding) {
        appBarLayout.addOnOffsetChangedListener(listener);
        if (isAdded()) {
            paddingView.setMinimumHeight(minPadding);
        }
    }

    public void setEntryPoint(EntryPoint entryPoint) {
        this.entryPoint = entryPoint;
    }

    /**
     * Resolves the unit's FeedConfig from the global config and passes it to the single-argument
     * init.
     */
    @SuppressWarnings({"ConstantConditions"})
    public void init(Context context, String unitId) {
        FeedConfig feedConfig = BuzzAdBenefitBase.getInstance().getConfig().getUnitConfig(unitId, FeedConfig.class);
        init(feedConfig);
    }

    /**
     * This overload also sets entryPoint to null, so setEntryPoint has to be called after it, and
     * before the first resume, for the entry point to be tracked.
     */
    public void init(FeedConfig feedConfig) {
        init(feedConfig, null, null);
    }

    /**
     * Injection runs first so that viewModelFactory is present when setupFeedUi and applyConfig
     * check it. The config is stored before those calls because they read the field rather than
     * the argument. initTabs covers tabs that attached before this call, and the listener is
     * notified last.
     */
    public void init(FeedConfig feedConfig, @Nullable FeedEventListener feedEventListener, EntryPoint entryPoint) {
        injectFeed(feedConfig);

        this.feedConfig = feedConfig;
        this.feedEventListener = feedEventListener;
        this.entryPoint = entryPoint;

        setupFeedUi();
        applyConfig();

        initTabs(feedConfig);
        notifyFeedInit();
    }

    /**
     * Looks up the component provider registered under a fixed key and builds a component for this
     * config. It throws when no provider is registered, which means the SDK has not been
     * initialized.
     */
    private void injectFeed(FeedConfig feedConfig) {
        FeedComponentProvider componentProvider = (FeedComponentProvider) Injection.INSTANCE.getProviderMap().get("BuzzAdBenefit");
        if (componentProvider == null) {
            throw new IllegalStateException("BuzzAdBenefit must be initialized first");
        }
        componentProvider.getFeedComponent(feedConfig).inject(this);
    }

    private void observeOptInSuccess() {
        // The button is hidden on every emission; the Boolean value is not checked.
        feedViewModel.getOptInAndShowPopSuccess().observe(getViewLifecycleOwner(), this::hideOptInButton);
    }

    private void hideOptInButton(Boolean success) {
        optInButton.hide();
    }

    private void observeRewards() {
        // Both observers are bound to the view lifecycle, so they are removed along with the view.
        feedViewModel.getReceivedBaseReward().observe(getViewLifecycleOwner(), this::showBaseRewardNotification);
        feedViewModel.getBridgePointReceivedBaseReward().observe(getViewLifecycleOwner(), this::onBridgePointBaseRewardReceived);
    }

    private void observeBannerConfig() {
        feedViewModel.getBannerConfig().observe(getViewLifecycleOwner(), bannerConfig -> applyBannerConfig(bannerConfig));
    }

    private void setupFeedUi() {
        FragmentActivity activity = getActivity();
        // The early return covers a call from onViewCreated before init, and a call from init
        // before the view exists.
        if (activity == null || feedConfig == null || viewModelFactory == null || getView() == null) {
            return;
        }

        // The view model is scoped to the activity, so it outlives this fragment's view. Any other
        // caller that asks the same activity for this class gets the same instance.
        feedViewModel = new ViewModelProvider(activity, viewModelFactory).get(FeedViewModel.class);

        feedViewModel.getTotalReward().observe(getViewLifecycleOwner(), totalReward -> {
            updateTotalReward(totalReward);
        });

        observeBannerConfig();

        observeRewards();

        observeOptInSuccess();

        // This request is made after every observer is registered, so a reward it produces reaches
        // the notification and total-reward handlers.
        feedViewModel.requestBaseRewardIfAvailable();
    }

    private void applyConfig() {
        if (!isAdded() || feedConfig == null || viewModelFactory == null || getView() == null) {
            return;
        }

        // Header views are built first. Tab colours are applied to the tabs the layout already
        // holds, because the pager is linked to the tab layout through listeners and does not
        // create tabs.
        setupHeaderViews(feedConfig);
        applyTabColors(feedConfig);
        setupViewPager();
        setupAppBarListener();
        setupOptInButton(feedConfig);

        // Covers a banner config that the view model already holds. A config that arrives later is
        // handled by the observer in observeBannerConfig, and loadBanner's guard stops a second
        // load.
        if (feedViewModel != null && feedViewModel.getBannerConfig().getValue() != null) {
            loadBanner(feedConfig, feedViewModel.getBannerConfig().getValue());
        }

        // Only shows the tab layout. When tab UI is disabled, its visibility stays as the layout
        // defines it.
        if (feedConfig.isTabUiEnabled()) {
            feedTabLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initTabs(FeedConfig feedConfig) {
        initAdTab(feedConfig);
        initCpsTab(feedConfig);
    }

    /**
     * Requires injection. Without a factory, the tab is left for onAttachFragment or initTabs to
     * set up later.
     */
    private void initAdTab(FeedConfig feedConfig) {
        if (tabAdFragment != null && viewModelFactory != null) {
            tabAdFragment.init(feedConfig, feedScrollListener, viewModelFactory);
            tabAdFragment.setOnNativeAdEventListener(this);
        }
    }

    /**
     * The shopping tab gets the config and scroll listener only when tab UI is enabled, but it
     * always reports ad events to this fragment.
     */
    private void initCpsTab(FeedConfig feedConfig) {
        if (tabCpsFragment != null && viewModelFactory != null) {
            if (feedConfig.isTabUiEnabled()) {
                tabCpsFragment.init(feedConfig, feedScrollListener, viewModelFactory);
            }
            tabCpsFragment.setOnNativeAdEventListener(this);
        }
    }

    private void setupHeaderViews(FeedConfig feedConfig) {
        headerViewAdapter = feedConfig.buildHeaderViewAdapter();

        if (headerViewAdapter != null) {
            // The header is first bound with a total of 0. updateTotalReward binds it again when
            // the view model publishes the real total.
            headerView = headerViewAdapter.onCreateView(getContext(), firstHeaderLayout);
            headerViewAdapter.onBindView(headerView, 0);
            firstHeaderLayout.addView(headerView);
        }

        if (shouldShowProfileBanner()) {
            // The profile banner goes in the second header. Closing it calls
            // onProfileBannerClosed.
            ProfileFeedHeaderViewAdapter profileAdapter = new ProfileFeedHeaderViewAdapter(feedConfig.getUnitId(), this::onProfileBannerClosed);
            View profileView = profileAdapter.onCreateView(getContext(), secondHeaderLayout);
            profileAdapter.onBindView(profileView, 0);
            secondHeaderLayout.addView(profileView);
        }
    }

    /**
     * All three conditions must hold. The profile check runs first, so it runs even when the
     * config is null.
     */
    private boolean shouldShowProfileBanner() {
        return new BuzzUserProfileUtil().needMoreInformation()
                && feedConfig != null
                && feedConfig.isProfileBannerEnabled();
    }

    private void setupAppBarListener() {
        // Registered only once per view. applyConfig can run from both onViewCreated and init,
        // and this guard keeps a second listener from being added.
        if (offsetChangedListener != null) {
            return;
        }

        // The method reference is stored so that the same instance can be removed in
        // onDestroyView.
        offsetChangedListener = this::onAppBarOffsetChanged;
        appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
    }

    private void setupViewPager() {
        feedViewPager.setAdapter(createPagerAdapter());
        // With only two pages, this limit keeps both tab fragments alive, so both attach and get
        // initialized.
        feedViewPager.setOffscreenPageLimit(2);
        // This listener and the tab-selected listener below keep the pager and the tabs in step in
        // both directions.
        feedViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(feedTabLayout));
        ((FeedViewPager) feedViewPager).setNestedScrollingEnabled(true);
        feedTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(feedViewPager));
        feedTabLayout.selectTab(feedTabLayout.getTabAt(feedViewPager.getCurrentItem()));

        // Opens on the shopping page when the ad feed is empty but shopping ads exist. This switch
        // happens before the listener below is added, so it is not tracked as a tab click.
        if (this.feedViewModel != null && !this.feedViewModel.hasFeedItems() && this.feedViewModel.hasCpsAds()) {
            feedViewPager.setCurrentItem(1);
        }

        feedViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // do nothing
            }

            @Override
            public void onPageSelected(int position) {
                trackTabClick(position);

                feedViewPager.requestLayout();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // do nothing
            }
        });
    }

    // Page 0 holds the ad tab, page 1 the shopping tab.
    private FragmentPagerAdapter createPagerAdapter() {
        // The value 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // visible page's fragment is resumed. getItem runs only when the fragment manager has no
        // fragment for that position; restored fragments are reused, and onAttachFragment captures
        // either kind.
        return new FragmentPagerAdapter(getChildFragmentManager(), 1) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = position != 1 ? new FeedTabAdFragment() : new FeedTabCpsFragment();
                Bundle bundle = new Bundle();
                // The container tag is a fixed prefix followed by the page index, so the two pages
                // get different tags.
                bundle.putString("com.zenvitec.buzzad.benefit.presentation.feed.tab.CONTAINER_TAG",
                        "com.zenvitec.buzzresource.bottomsheet.dialogfragment.ZenvitecBottomSheetBehavior.VIEW_PAGER_TAG" + position);
                fragment.setArguments(bundle);
                return fragment;
            }
        };
    }

    private void setupOptInButton(FeedConfig feedConfig) {
        OptInAndShowPopButtonHandler optInButtonHandler = feedConfig.buildOptInAndShowPopButtonHandler();
        // The button is hidden when there is no handler or no command, or when the command reports
        // that it is enabled. Otherwise it is shown, and the show event is tracked each time
        // applyConfig reaches this point.
        if (optInButtonHandler == null || optInAndShowCommand == null || optInAndShowCommand.isEnabled()) {
            optInButton.hide();
            return;
        }

        optInButtonHandler.init(feedConfig.getUnitId(), optInAndShowCommand);
        optInButton.setText(optInButtonHandler.getOptInAndShowPopButtonText(requireContext()));
        optInButton.setOnClickListener(v -> onOptInButtonClick(optInButtonHandler, v));
        optInButton.show();

        trackOptInShow();
    }

    private void onOptInButtonClick(OptInAndShowPopButtonHandler handler, View view) {
        handler.onOptInAndShowPopButtonClick(view);
        trackOptInClick();
    }

    /**
     * Forwards app bar offset changes to whichever tabs are currently added.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (tabAdFragment != null && tabAdFragment.isAdded()) {
            tabAdFragment.notifyAppBarOffsetChanged();
        }
        if (tabCpsFragment != null && tabCpsFragment.isAdded()) {
            tabCpsFragment.notifyAppBarOffsetChanged();
        }
    }

    /**
     * After the profile banner closes, the feed is refreshed, and notifyFeedInit reports the
     * current result of shouldShowProfileBanner to the listener.
     */
    private void onProfileBannerClosed() {
        secondHeaderLayout.setVisibility(View.GONE);
        refreshFeed();
    }

    /**
     * Called when the profile banner closes and when consent is granted. feedConfig is
     * dereferenced only after the shopping tab is known to be added, so the config must be set by
     * then.
     */
    private void refreshFeed() {
        if (tabAdFragment != null && tabAdFragment.isAdded()) {
            tabAdFragment.refresh();
        }
        if (tabCpsFragment != null && tabCpsFragment.isAdded() && feedConfig.isTabUiEnabled()) {
            tabCpsFragment.refresh();
        }
        notifyFeedInit();
    }

    private void onBridgePointBaseRewardReceived(Integer baseReward) {
        // A feedback handler is built from the config on each call.
        feedConfig.buildFeedFeedbackHandler().onBridgePointBaseRewardReceived(requireContext(), baseReward);
    }

    private void notifyFeedInit() {
        if (feedEventListener != null) {
            feedEventListener.onFeedInit(shouldShowProfileBanner());
        }
    }

    /**
     * Each emission adds a new view to notificationLayout. A positive reward slides in and then
     * out again after a delay. A reward of zero or less is added and immediately slides out to
     * GONE.
     */
    private void showBaseRewardNotification(Integer baseReward) {
        ensureNotificationMargin();

        View rewardNotificationView = feedConfig.buildFeedFeedbackHandler().getBaseRewardNotificationView(requireActivity(), baseReward);

        notificationLayout.addView(rewardNotificationView);

        if (baseReward > 0) {
            slideInTopToBottom(rewardNotificationView);
        } else {
            slideOutBottomToTop(rewardNotificationView);
        }
    }

    /**
     * Raises the top margin to the padding view's minimum height but never lowers it. For example,
     * a minimum of 120 with a margin of 40 gives 120, while a minimum of 0 with a margin of 40
     * keeps 40. The layout params must be MarginLayoutParams.
     */
    private void ensureNotificationMargin() {
        int minimumTopPadding = paddingView.getMinimumHeight();
        ViewGroup.MarginLayoutParams notificationLayoutLayoutParam = (ViewGroup.MarginLayoutParams) notificationLayout.getLayoutParams();
        notificationLayoutLayoutParam.topMargin = Math.max(minimumTopPadding, notificationLayoutLayoutParam.topMargin);
        notificationLayout.setLayoutParams(notificationLayoutLayoutParam);
    }

    /**
     * Used for the overlay banner. The view is made INVISIBLE before the animation starts and
     * VISIBLE when it starts, so it does not flash at its final position first.
     */
    private void slideInBottomToTop(@NonNull View view) {
        Context context = getContext();
        if (!isAdded() || context == null) {
            return;
        }

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.zenvitec_slide_in_from_bottom_to_top);
        animation.setDuration(1500);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                // Starts the 2000 ms hold that slideOutTopToBottom checks.
                lastAnimatedAt = System.currentTimeMillis();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.setVisibility(View.INVISIBLE);
        view.startAnimation(animation);
    }

    /**
     * Used for reward notifications. The full sequence is a 1500 ms slide in, a 3500 ms pause,
     * then a 1500 ms slide out.
     */
    private void slideInTopToBottom(@NonNull View view) {
        if (!isAdded() || getView() == null) {
            return;
        }

        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.zenvitec_slide_in_from_top_to_bottom);
        animation.setDuration(1500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            @SuppressLint("CheckResult")
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                // A no-argument Handler posts to the current thread's looper. slideOutBottomToTop
                // checks isAdded again when the post runs, so a fragment that is gone by then
                // skips the slide-out.
                new Handler().postDelayed(() -> hideView(view), 3500);
            }

            private void hideView(@NonNull View view) {
                slideOutBottomToTop(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    /**
     * Skips the slide-out while any animation is running, when the overlay has never finished a
     * slide-in, or within 2000 ms of the last one. For example, after a slide-in ending at 10000,
     * a scroll at 11500 is ignored (12000 > 11500), but one at 12500 hides the banner.
     */
    private void slideOutTopToBottom(@NonNull View view) {
        Context context = getContext();
        if (!isAdded() || context == null || view.getAnimation() != null) {
            return;
        }

        if (lastAnimatedAt == null || lastAnimatedAt + 2000 > System.currentTimeMillis()) {
            return;
        }

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.zenvitec_slide_out_from_top_to_bottom);
        animation.setDuration(1500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * Unlike slideOutTopToBottom, this has no guard for a running animation or a recent slide-in.
     * The view stays a child of its parent and only becomes GONE.
     */
    private void slideOutBottomToTop(@NonNull View view) {
        if (!isAdded() || getView() == null) {
            return;
        }

        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.zenvitec_slide_out_from_bottom_to_top);
        animation.setDuration(1500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }


    /**
     * Binds the header again with the new total. It does nothing when the config built no header
     * adapter.
     */
    private void updateTotalReward(Integer totalReward) {
        if (headerViewAdapter != null) {
            headerViewAdapter.onBindView(headerView, totalReward);
        }
    }

    /**
     * Defaults come from the theme's primary colour and the description text colour. A colour id
     * from the config overrides each default, and an id that cannot be resolved is logged while
     * the default is kept.
     */
    private void applyTabColors(FeedConfig feedConfig) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        ZenvitecTheme zenvitecTheme = new ZenvitecTheme();

        int defaultSelectedColor = zenvitecTheme.getZenvitecColorPrimary(context);
        if (feedConfig.getTabSelectedColor() != null) {
            try {
                defaultSelectedColor = ContextCompat.getColor(context, feedConfig.getTabSelectedColor());
            } catch (Resources.NotFoundException e) {
                BuzzLog.d(TAG, e);
            }
        }
        int defaultTextColor = ContextCompat.getColor(context, R.color.bz_text_description);
        if (feedConfig.getTabDefaultColor() != null) {
            try {
                defaultTextColor = ContextCompat.getColor(context, feedConfig.getTabDefaultColor());
            } catch (Resources.NotFoundException e) {
                BuzzLog.d(TAG, e);
            }
        }

        // ColorStateList uses the first state that matches, so the selected entry must come before
        // the not-selected one.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{-android.R.attr.state_selected}
        };
        int[] colors = new int[]{
                defaultSelectedColor,
                defaultTextColor
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);

        feedTabLayout.setSelectedTabIndicatorColor(defaultSelectedColor);
        feedTabLayout.setTabTextColors(colorStateList);
        feedTabLayout.setTabIconTint(colorStateList);

        int backgroundRes = feedConfig.getTabBackgroundResId() != null ? feedConfig.getTabBackgroundResId() : R.color.bz_background_base;
        feedTabLayout.setBackgroundResource(backgroundRes);

        // If the config gives fewer texts than there are tabs, the extra tabs keep their existing
        // text. Icons are set for the first two tabs only.
        String[] tabTextArray = feedConfig.getTabTextArray();
        if (tabTextArray == null) {
            tabTextArray = new String[]{getResources().getString(R.string.bz_feed_tab_ad), getResources().getString(R.string.bz_feed_tab_shopping)};
        }
        int[] iconTexts = new int[] {R.drawable.bz_ic_feed_tab_icon_ads, R.drawable.bz_ic_feed_tab_icon_shopping};

        int tabCount = feedTabLayout.getTabCount();

        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = feedTabLayout.getTabAt(i);

            if (tab != null) {
                if (i < tabTextArray.length) {
                    tab.setText(tabTextArray[i]);
                }
                if (i < iconTexts.length) {
                    Drawable drawable = ContextCompat.getDrawable(context, iconTexts[i]);
                    Drawable newDrawable = DrawableCompat.wrap(drawable);
                    // SRC_IN makes the tint from setTabIconTint colour the icon's shape in the
                    // selected or unselected colour.
                    DrawableCompat.setTintMode(newDrawable, PorterDuff.Mode.SRC_IN);
                    tab.setIcon(newDrawable);
                }
            }
        }
    }

    /**
     * Sent from onDestroyView. It does nothing when injection never ran.
     */
    private void trackStayDuration() {
        if (eventTracker == null) {
            return;
        }

        Map<String, Object> attributes = new HashMap<>();
        attributes.put(FeedEventTracker.EventAttributeKey.DURATION.toString(), accumulatedStayMillis);
        eventTracker.trackEvent(FeedEventTracker.EventType.FEED_DESTROY, FeedEventTracker.EventName.STAY_DURATION, attributes);
    }

    private void trackFeedCreate() {
        if (eventTracker == null || entryTracked) {
            return;
        }

        // Missing values are sent as empty strings, so all three keys are always present.
        Map<String, Object> attributes = new HashMap<>();
        if (entryPoint == null) {
            attributes.put(FeedEventTracker.EventAttributeKey.ENTRY_POINT.toString(), "");
        } else {
            attributes.put(FeedEventTracker.EventAttributeKey.ENTRY_POINT.toString(), entryPoint.getName());
        }

        if (entryPoint != null && entryPoint.getUnitId() != null) {
            attributes.put(FeedEventTracker.EventAttributeKey.ENTRY_POINT_UNIT_ID.toString(), entryPoint.getUnitId());
        } else {
            attributes.put(FeedEventTracker.EventAttributeKey.ENTRY_POINT_UNIT_ID.toString(), "");
        }

        if (entryPoint != null && entryPoint.getSessionId() != null) {
            attributes.put(FeedEventTracker.EventAttributeKey.ENTRY_POINT_SESSION_ID.toString(), entryPoint.getSessionId().toString());
        } else {
            attributes.put(FeedEventTracker.EventAttributeKey.ENTRY_POINT_SESSION_ID.toString(), "");
        }

        eventTracker.trackEvent(FeedEventTracker.EventType.FEED_CREATE, FeedEventTracker.EventName.FIRST_OPEN, attributes);

        // Set only after the event is sent, so a call made before injection leaves a later resume
        // free to track it.
        entryTracked = true;
    }

    private void trackTabClick(int position) {
        if (eventTracker == null) {
            return;
        }

        // Position 0 maps to TAB_AD and any other position to TAB_SHOPPING.
        eventTracker.trackEvent(FeedEventTracker.EventType.FEED_CLICK,
                position == 0 ? FeedEventTracker.EventName.TAB_AD : FeedEventTracker.EventName.TAB_SHOPPING);
    }

    /**
     * Reached only through setupOptInButton, which applyConfig calls only after injection has
     * filled the injected fields.
     */
    private void trackOptInClick() {
        eventTracker.trackEvent(FeedEventTracker.EventType.FEED_CLICK, FeedEventTracker.EventName.FAB);
    }

    private void trackOptInShow() {
        eventTracker.trackEvent(FeedEventTracker.EventType.FEED_SHOW, FeedEventTracker.EventName.FAB);
    }

    /**
     * Observer for the banner config. It needs a stored config and otherwise does nothing.
     */
    private void applyBannerConfig(FeedBannerConfig bannerConfig) {
        if (feedConfig != null) {
            loadBanner(feedConfig, bannerConfig);
        }
    }

    /**
     * A load happens only once per view, whether applyConfig or the observer gets here first. A
     * NONE placement, a missing view or a missing banner unit id stops it.
     */
    private void loadBanner(@NonNull FeedConfig feedConfig, @NonNull FeedBannerConfig bannerConfig) {
        if (bannerAdView != null) {
            // loaded already
            return;
        }

        View rootView = getView();
        String bannerUnitId = feedConfig.getBannerUnitId();

        if (bannerConfig.getPlacement() == FeedBannerConfig.Placement.NONE || rootView == null || bannerUnitId == null) {
            return;
        }

        switch (bannerConfig.getPlacement()) {
            case HEADER:
                loadHeaderBanner(bannerUnitId, rootView);
                break;
            case OVERLAY:
                loadOverlayBanner(bannerUnitId, rootView);
                break;
            default:
                // do nothing
        }
    }

    /**
     * The callbacks check isAdded and the field because they can arrive after onDestroyView has
     * cleared bannerAdView.
     */
    private void loadHeaderBanner(String unitId, @NonNull View rootView) {
        View headerBannerAdContainer = rootView;
        bannerAdView = (FeedBannerAdView) headerBannerAdContainer.findViewById(R.id.bannerViewHeader);
        FeedBannerAdEventListener bannerAdEventListener = new FeedBannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                if (!isAdded() || bannerAdView == null) {
                    return;
                }
                bannerAdView.setVisibility(View.VISIBLE);
                AppBarLayout appBarLayout = rootView.findViewById(R.id.feedAppBarLayout);
                // Expands the app bar with animation so that a newly loaded header banner is
                // scrolled into view.
                appBarLayout.setExpanded(true, true);
            }

            @Override
            public void onAdLoadFailed(@NonNull Throwable throwable) {
                if (!isAdded() || bannerAdView == null) {
                    return;
                }
                bannerAdView.setVisibility(View.GONE);
            }

            @Override
            public void onImpressed() {
                // not implemented.
            }

            @Override
            public void onClicked() {
                // not implemented.
            }
        };

        bannerAdView.load(unitId, bannerAdEventListener);
    }

    /**
     * The scroll listener is set before loading, so scrolling hides the overlay even before an ad
     * arrives.
     */
    private void loadOverlayBanner(String unitId, @NonNull View rootView) {
        bannerAdView = (FeedBannerAdView) rootView.findViewById(R.id.bannerViewOverlay);

        View overlayView = rootView.findViewById(R.id.bannerLayoutOverlay);

        setupOverlayScrollListener(overlayView);

        FeedBannerAdEventListener listener = new FeedBannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Slides in only when the overlay is not already visible, so a repeated load does
                // not replay the animation.
                if (isAdded() && overlayView.getVisibility() != View.VISIBLE) {
                    slideInBottomToTop(overlayView);
                }
            }

            @Override
            public void onAdLoadFailed(@NonNull Throwable throwable) {
                if (isAdded()) {
                    overlayView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onImpressed() {
                // not implemented.
            }

            @Override
            public void onClicked() {
                // not implemented.
            }
        };

        bannerAdView.load(unitId, listener);
    }

    private void setupOverlayScrollListener(@NonNull View overlayView) {
        // feedScrollListener reads this field on each scroll, so the overlay starts reacting
        // without registering again with the tabs.
        overlayScrollListener = (dx, dy) -> onOverlayScroll(overlayView, dx, dy);
    }

    // Hides the overlay banner while scrolling forward, shows it again when scrolling back.
    private void onOverlayScroll(View overlayView, int dx, int dy) {
        if (dx > 0 && overlayView.getVisibility() == View.VISIBLE) {
            slideOutTopToBottom(overlayView);
            return;
        }

        // Without ad content (no child views), any scroll keeps trying to hide the overlay.
        if (bannerAdView == null || bannerAdView.getChildCount() <= 0) {
            slideOutTopToBottom(overlayView);
            return;
        }

        // For example, dx = -3 with the overlay hidden, the banner holding children and no
        // animation running slides it in. dx = 5 while it is visible takes the first branch
        // instead.
        if (dx <= 0 && overlayView.getVisibility() != View.VISIBLE && overlayView.getAnimation() == null) {
            slideInBottomToTop(overlayView);
        }
    }

    /**
     * Passes the root view and the ad's data. It does nothing when no external-auth manager was
     * created.
     */
    private void requestPointHistoryMessage(NativeAd ad) {
        if (extauthProviderManager != null) {
            extauthProviderManager.requestPointHistoryMessage(rootView, ad.getAd());
        }
    }

    private void checkConsent() {
        // Waits until setupFeedUi has created the view model, so a start before setup shows no
        // consent UI.
        if (getContext() == null || feedViewModel == null) {
            return;
        }

        if (privacyManager != null && !privacyManager.isConsentGranted()) {
            privacyManager.showConsentUI(getContext(), this::onConsentUiResult);
        }
    }

    /**
     * Only a grant refreshes the feed. A refusal leaves it as it is, and onStop later revokes
     * consent.
     */
    private void onConsentUiResult(boolean granted) {
        if (granted) {
            refreshFeed();
        }
    }

    private void revokeConsentIfNeeded() {
        if (privacyManager != null && !privacyManager.isConsentGranted()) {
            privacyManager.revokeConsent();
        }
    }

    /**
     * Reports whether the profile banner should show at the moment of init or refresh.
     */
    public interface FeedEventListener {
        void onFeedInit(boolean isProfileBannerActive);
    }

    /**
     * Scroll deltas from the tabs. The fan-out passes only dx to the opt-in button and to the
     * overlay logic.
     */
    public interface FeedScrollListener {
        void onScroll(int dx, int dy);
    }
}
