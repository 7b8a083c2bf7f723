/*
 * Shows a feed tab of CPS ads in one RecyclerView whose single ListAdapter hands view creation and
 * binding to sub-adapters chosen by item type: category filter, spotlight, sort, CPS ad and a
 * privacy banner. init stores the config, view-model factory and scroll listener. initViewModel
 * does its work only once an activity, factory, config and view all exist, so it is tried from
 * both init and onViewCreated. When it runs, it fetches the activity-scoped FeedCpsViewModel,
 * registers LiveData observers on viewLifecycleOwner and then builds the sub-adapters and the
 * list. Observers submit items and toggle the loading and error views, while scrolling and a
 * one-shot global-layout listener request further pages. onDestroyView clears feedViewModel so the
 * next view repeats this setup.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.buzzad.benefit.presentation.ZenvitecTheme
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedDividerItemDecoration
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment
import com.zenvitec.buzzad.benefit.presentation.feed.FeedLinearLayoutManager
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdSortingAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.ad.SpotlightedAdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.category.CategoryAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.category.FeedCategory
import com.zenvitec.buzzad.benefit.presentation.feed.category.OnCategoryChangedListener
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.error.DefaultFeedErrorViewHolder
import com.zenvitec.buzzad.benefit.presentation.feed.error.FeedErrorViewHolder
import com.zenvitec.buzzad.benefit.presentation.feed.privacy.FeedPrivacyPolicyBanner
import com.zenvitec.buzzad.benefit.presentation.feed.privacy.PrivacyPolicyItemDecoration
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedCpsViewModel
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView

class FeedTabCpsFragment : FeedTabFragment() {

    companion object

    /**
     * Built at construction, but view creation reaches the sub-adapter fields with !!, so
     * setupAdapters must have filled them before any holder of those types is created.
     */
    private val listAdapter: ListAdapter<FeedListItem, RecyclerView.ViewHolder> =
        object : ListAdapter<FeedListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<FeedListItem>() {
            // Identity is full equality of the items. DiffUtil calls areContentsTheSame only for
            // pairs that pass this check.
            override fun areItemsTheSame(oldItem: FeedListItem, newItem: FeedListItem): Boolean =
                oldItem == newItem

            // Compares by subtype: ads by ad id, articles by article id, filters by category list,
            // and any two Sort items always match. Other pairs, such as Spotlight, PrivacyPolicy
            // or CpsAd, return false and are rebound. Example: two AdHolder items whose ad.id
            // values are equal give true.
            override fun areContentsTheSame(oldItem: FeedListItem, newItem: FeedListItem): Boolean {
                return (oldItem is FeedListItem.AdHolder && newItem is FeedListItem.AdHolder && oldItem.ad.id == newItem.ad.id)
                        || (oldItem is FeedListItem.Article && newItem is FeedListItem.Article && oldItem.nativeArticle.id == newItem.nativeArticle.id)
                        || (oldItem is FeedListItem.Filter && newItem is FeedListItem.Filter && oldItem.categories == newItem.categories)
                        || (oldItem is FeedListItem.Sort && newItem is FeedListItem.Sort)
            }
        }) {
            // The item's viewType must equal one of the FeedListItem.ViewType ordinals matched in
            // onCreateViewHolder, or it gets the blank placeholder.
            override fun getItemViewType(position: Int): Int = getItem(position).viewType

            // Filter, Spotlight and Sort pass this list's position to their sub-adapter. The
            // privacy banner needs no binding, and any other item type is left unbound.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = getItem(position)
                when {
                    item is FeedListItem.Filter -> categoryAdapter?.onBindViewHolder(holder, position)
                    item is FeedListItem.Spotlight -> spotlightedAdsAdapter?.onBindViewHolder(holder, position)
                    item is FeedListItem.Sort -> adSortingAdapter?.onBindViewHolder(holder, position)
                    item is FeedListItem.PrivacyPolicy -> Unit
                    item is FeedListItem.CpsAd -> {
                        // The cast holds because CPS_AD holders come from cpsAdsAdapter. Adding
                        // the fragment as listener lets onParticipated hear about this ad.
                        cpsAdsAdapter?.onBindViewHolder(holder as AdsAdapter.NativeAdViewHolder, item.nativeAd)
                        (holder.itemView as NativeAdView).addOnNativeAdEventListener(this@FeedTabCpsFragment)
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return when (viewType) {
                    FeedListItem.ViewType.FILTER.ordinal -> categoryAdapter!!.onCreateViewHolder(
                        parent, viewType
                    )
                    FeedListItem.ViewType.SPOTLIGHT.ordinal -> spotlightedAdsAdapter!!.onCreateViewHolder(
                        parent, viewType
                    )
                    FeedListItem.ViewType.SORT.ordinal -> adSortingAdapter!!.onCreateViewHolder(
                        parent, viewType
                    )
                    FeedListItem.ViewType.PRIVACY_POLICY.ordinal -> object : RecyclerView.ViewHolder(
                        FeedPrivacyPolicyBanner(parent.context)
                    ) {}
                    FeedListItem.ViewType.CPS_AD.ordinal -> cpsAdsAdapter!!.onCreateViewHolder(
                        parent, viewType
                    )
                    else -> {
                        // Unknown view types get an empty View rather than failing.
                        object : RecyclerView.ViewHolder(View(parent.context)) {}
                    }
                }
            }
        }
    /**
     * Each of these adapters stays null until setupAdapters runs for a created view.
     */
    private var cpsAdsAdapter: AdsAdapter<AdsAdapter.NativeAdViewHolder>? = null
    private var spotlightedAdsAdapter: SpotlightedAdsAdapter? = null
    private var categoryAdapter: CategoryAdapter? = null
    private var adSortingAdapter: AdSortingAdapter? = null
    /**
     * Set by init, and needed by initViewModel, refresh and setupAdapters.
     */
    private var feedConfig: FeedConfig? = null
    private var feedViewModel: FeedCpsViewModel? = null
    private var viewModelFactory: ViewModelProvider.Factory? = null
    private var eventTracker: FeedEventTracker? = null
    private var layoutManager: FeedLinearLayoutManager? = null
    private var scrollListener: FeedFragment.FeedScrollListener? = null
    /**
     * Holds at most one pending layout listener; observeLoadIfSpaceAvailable removes the old one
     * before adding a new one.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var errorViewHolder: FeedErrorViewHolder? = null

    /**
     * A null activity or config returns before anything is stored, and later initViewModel calls
     * then stop at the missing factory. If the view does not exist yet, initViewModel does nothing
     * here and onViewCreated repeats it.
     */
    override fun init(
        feedConfig: FeedConfig?,
        feedScrollListener: FeedFragment.FeedScrollListener?,
        feedViewModelFactory: FeedViewModelFactory
    ) {
        if (activity == null || feedConfig == null) {
            return
        }
        viewModelFactory = feedViewModelFactory
        this.feedConfig = feedConfig

        eventTracker = FeedEventTracker(feedConfig.unitId)
        scrollListener = feedScrollListener
        initViewModel()
    }

    /**
     * Returns 0 when there is no view model or it has no reward value yet.
     */
    override val totalReward: Int
        get() = feedViewModel?.totalReward?.value ?: 0

    /**
     * Makes the divider and privacy-policy decorations recompute their offsets for the new app bar
     * position.
     */
    override fun notifyAppBarOffsetChanged() {
        view?.findViewById<RecyclerView>(R.id.feedListView)?.invalidateItemDecorations()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bz_fragment_feed_ad_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Covers the case where init ran before the view existed.
        initViewModel()
        scrollListener?.let { setFeedScrollListener(it) }
        // The container tag comes from the fragment arguments and is null when that argument is
        // absent.
        requireView().findViewById<FrameLayout>(R.id.tabContainer).tag =
            arguments?.getString("com.zenvitec.buzzad.benefit.presentation.feed.tab.CONTAINER_TAG")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers bound to viewLifecycleOwner end with the old view. Clearing this lets
        // initViewModel set everything up again for the next view.
        feedViewModel = null
    }

    override fun onParticipated(nativeAdView: NativeAdView, nativeAd: NativeAd) {
        super.onParticipated(nativeAdView, nativeAd)
        // The refreshed reward reaches totalRewardSubject through the observer in
        // observeTotalReward.
        feedViewModel?.updateTotalReward()
    }

    /**
     * Builds a new category adapter, seeded from the view model's current categories, which
     * listAdapter uses for later binds. load(true) then reloads the feed.
     */
    override fun refresh() {
        feedConfig?.let {
            setupCategoryAdapter(it)
        }
        feedViewModel?.load(true)
    }

    fun observeFeedListItems() {
        feedViewModel?.feedListItems?.observe(
            viewLifecycleOwner,
            Observer { posts: List<FeedListItem>? ->
                listAdapter.submitList(posts)

                // UiObjects items do not count as content. An empty result re-checks the error
                // view; otherwise the loading and error views are hidden.
                val items = posts?.filterNot { it is FeedListItem.UiObjects } ?: listOf()
                if (items.isEmpty()) {
                    updateErrorViewVisibility()
                } else {
                    hideLoadingState()
                }
            })
    }

    private fun hideLoadingState() {
        view?.findViewById<FrameLayout>(R.id.feedErrorViewFrame)?.visibility = View.GONE
        view?.findViewById<ProgressBar>(R.id.feedLoadingView)?.visibility = View.GONE
    }

    private fun updateErrorViewVisibility() {
        // The error frame is shown only when the view model reports no available items and holds a
        // non-null error. Every other case hides it.
        val viewVisibility = if (feedViewModel?.itemsAvailable() == true) {
            View.GONE
        } else if (feedViewModel?.error?.value != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        view?.findViewById<FrameLayout>(R.id.feedErrorViewFrame)?.visibility = viewVisibility
    }

    private fun observeSpotlightedAds() {
        feedViewModel?.spotlightedAds?.observe(viewLifecycleOwner, Observer { ads ->
            spotlightedAdsAdapter?.setAds(ads)
        })
    }

    private fun observeError() {
        // A null error is ignored, so clearing an error does not hide the frame here; the loading
        // observer re-evaluates it instead.
        feedViewModel?.error?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                updateErrorViewVisibility()
            }
        })
    }

    private fun observeLoading() {
        feedViewModel?.loading?.observe(viewLifecycleOwner, Observer {
            // While loading, the spinner shows and the error frame is hidden. When loading ends,
            // the error frame is re-evaluated.
            val visibility = if (it == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

            view?.findViewById<ProgressBar>(R.id.feedLoadingView)?.visibility = visibility
            if (visibility == View.VISIBLE) {
                view?.findViewById<FrameLayout>(R.id.feedErrorViewFrame)?.visibility = View.GONE
            } else {
                updateErrorViewVisibility()
            }
        })
    }

    /**
     * The spotlight adapter gets its own CPS ads adapter from the config, separate from
     * cpsAdsAdapter.
     */
    private fun setupSpotlightedAdsAdapter(config: FeedConfig) {
        spotlightedAdsAdapter = SpotlightedAdsAdapter(
            config.unitId,
            config.buildCpsAdsAdapter(),
            childFragmentManager,
            object : SpotlightedAdsAdapter.UiRefresher {
                override fun onUiRefreshNeeded(position: Int) {
                    // The change notice for this list position is posted to the RecyclerView, so
                    // it runs on a later pass of the main thread's queue rather than inside the
                    // caller's current work.
                    requireView().findViewById<RecyclerView>(R.id.feedListView).post {
                        listAdapter.notifyItemChanged(position)
                    }
                }
            }
        )
            .apply {
                setOnNativeAdEventListener(this@FeedTabCpsFragment)
            }
    }

    /**
     * Needs a created view, since requireView throws otherwise. Inside apply, layoutManager is the
     * RecyclerView's own manager, which is null before setupRecyclerView, so no scroll happens
     * then.
     */
    private fun resetScrollPosition() {
        requireView().findViewById<RecyclerView>(R.id.feedListView).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false

            layoutManager?.scrollToPosition(0)
        }
    }

    private fun loadMoreIfNeeded() {
        // With no layout manager, position 0 is passed. The view model decides whether to append a
        // page with load(false), and each triggered load is tracked.
        val lastVisiblePosition = layoutManager?.findLastVisibleItemPosition() ?: 0
        if (feedViewModel?.shouldAutoLoad(lastVisiblePosition) == true) {
            feedViewModel?.load(false)
            trackAutoLoading()
        }
    }

    private fun setupCategoryAdapter(feedConfig: FeedConfig) {
        // Resolving colours needs an attached context, so the method quits without one.
        if (!isAdded || context == null) {
            return
        }

        val theme = ZenvitecTheme()
        // Each configured colour resource is resolved; unset ones fall back to the selected-text
        // overlay colour or to the theme's primary and lightest primary colours.
        val filterTextSelectedColor = if (feedConfig.filterTextSelectedColor != null) {
            ContextCompat.getColor(requireContext(), feedConfig.filterTextSelectedColor!!)
        } else {
            ContextCompat.getColor(requireContext(), R.color.bz_text_overlay)
        }
        val filterTextDefaultColor = if (feedConfig.filterTextDefaultColor != null) {
            ContextCompat.getColor(requireContext(), feedConfig.filterTextDefaultColor!!)
        } else {
            theme.getZenvitecColorPrimary(requireContext())
        }
        val filterBackgroundSelectedColor = if (feedConfig.filterBackgroundSelectedColor != null) {
            ContextCompat.getColor(requireContext(), feedConfig.filterBackgroundSelectedColor!!)
        } else {
            theme.getZenvitecColorPrimary(requireContext())
        }
        val filterBackgroundDefaultColor = if (feedConfig.filterBackgroundDefaultColor != null) {
            ContextCompat.getColor(requireContext(), feedConfig.filterBackgroundDefaultColor!!)
        } else {
            theme.getZenvitecColorPrimaryLightest(requireContext())
        }

        categoryAdapter = CategoryAdapter(
            requireContext(),
            filterTextSelectedColor,
            filterTextDefaultColor,
            filterBackgroundSelectedColor,
            filterBackgroundDefaultColor
        )
        // A fresh adapter starts without categories, so it is seeded with any already held by the
        // view model.
        feedViewModel?.categoryData?.value?.let {
            setCategories(it)
        }
        categoryAdapter?.setOnCategoryChangedListener(object : OnCategoryChangedListener {
            override fun onCategoryChanged(feedCategory: FeedCategory) {
                // Clicks on the category that is already current are not tracked, but they are
                // still forwarded to the view model.
                if (feedCategory.tag != feedViewModel?.currentCategory) {
                    trackCategoryClick(feedCategory)
                }
                feedViewModel?.onCategoryChanged(feedCategory.tag)
            }
        })
    }

    private fun setCategories(categories: List<String>) {
        // An empty list is ignored, which keeps the categories already shown. Each string is
        // passed as both FeedCategory arguments.
        if (categories.isNotEmpty()) {
            categoryAdapter?.run {
                setCategories(categories.map {
                    FeedCategory(
                        it,
                        it
                    )
                })
            }
        }
    }

    private fun setupSortAdapter(config: FeedConfig) {
        // Same guard as the category setup, because the selected colour is resolved from the
        // context.
        if (!isAdded || context == null) {
            return
        }
        val theme = ZenvitecTheme()
        val tabSelectedColor = if (config.tabSelectedColor != null) {
            ContextCompat.getColor(requireContext(), config.tabSelectedColor!!)
        } else {
            theme.getZenvitecColorPrimary(requireContext())
        }

        adSortingAdapter = AdSortingAdapter(
            requireContext(),
            tabSelectedColor
        )
        adSortingAdapter?.setOnSortTypeSelectedListener(object :
            AdSortingAdapter.OnSortTypeSelectedListener {
            override fun onSortTypeSelected(sortType: AdSortingAdapter.SortType) {
                // Unlike category clicks, every sort selection is tracked, even a repeat of the
                // current one.
                feedViewModel?.onSortTypeSelected(sortType)
                trackSortClick(sortType)
            }
        })
    }

    private fun observeLoadIfSpaceAvailable() {
        // Each emission replaces any pending listener, so only the newest check runs.
        feedViewModel?.loadIfSpaceAvailable?.observe(viewLifecycleOwner, Observer {
            globalLayoutListener?.let {
                val listView = requireView().findViewById<RecyclerView>(R.id.feedListView)
                listView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                globalLayoutListener = null
            }

            globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Wait until the adapter holds every item of the current list
                    if (listAdapter.itemCount != feedViewModel?.feedListItems?.value?.size ?: 0) {
                        return
                    }

                    val listView = requireView().findViewById<RecyclerView>(R.id.feedListView)
                    listView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    globalLayoutListener = null

                    // Loads another page only when the last item is visible, meaning the list does
                    // not fill the screen. Example: with 5 items, last visible index 4 is at least
                    // 4, so load(false) runs.
                    if ((layoutManager?.findLastVisibleItemPosition() ?: 0) >= listAdapter.itemCount - 1) {
                        feedViewModel?.load(false)
                    }
                }
            }

            requireView().findViewById<RecyclerView>(R.id.feedListView).viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        })
    }

    /**
     * Order matters: the sub-adapters and error view are built before setupRecyclerView attaches
     * listAdapter, which reads those adapter fields.
     */
    private fun setupAdapters() {
        if (!isAdded) {
            return
        }

        feedConfig?.run {
            cpsAdsAdapter = buildCpsAdsAdapter()
            setupSpotlightedAdsAdapter(this)
            setupCategoryAdapter(this)
            setupSortAdapter(this)
            setupErrorView()
            setupRecyclerView(this)
        }
    }

    private fun setupErrorView() {
        // Needs both an activity for the error view and the error frame in the layout.
        val activity = activity ?: return

        if (view?.findViewById<FrameLayout>(R.id.feedErrorViewFrame) == null) {
            return
        }

        // Uses the config's error view holder when it builds one, otherwise the default.
        errorViewHolder = feedConfig?.buildFeedErrorViewHolder()
            ?: DefaultFeedErrorViewHolder()

        with(requireView().findViewById<FrameLayout>(R.id.feedErrorViewFrame)) {
            // Clearing first keeps repeated setups from stacking error views.
            removeAllViews()
            addView(errorViewHolder!!.getErrorView(activity))
        }
    }

    private fun observeTotalReward() {
        feedViewModel?.totalReward?.observe(viewLifecycleOwner, Observer {
            // Forwards each reward value to the inherited totalRewardSubject.
            totalRewardSubject.onNext(it)
        })
    }

    /**
     * Each call adds two decorations and a scroll listener to the list. initViewModel's null check
     * limits this to once per created view.
     */
    private fun setupRecyclerView(config: FeedConfig) {
        requireView().findViewById<RecyclerView>(R.id.feedListView).adapter = listAdapter
        val manager = FeedLinearLayoutManager(context)
        layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.feedListView).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.feedListView).addItemDecoration(
            FeedDividerItemDecoration(
                config,
                manager
            )
        )
        requireView().findViewById<RecyclerView>(R.id.feedListView).addItemDecoration(PrivacyPolicyItemDecoration())
        requireView().findViewById<RecyclerView>(R.id.feedListView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView also calls onScrolled with zero deltas after layout changes, so
                // paging is checked only for real scrolls.
                if (dx != 0 || dy != 0) {
                    loadMoreIfNeeded()
                }
                // The outer scroll listener is told the offset from the layout manager, or 0 if
                // there is none, and the list's scroll range on every callback.
                scrollListener?.onScroll(layoutManager?.calculatedVerticalScrollOffset ?: 0, requireView().findViewById<RecyclerView>(R.id.feedListView).computeVerticalScrollRange())
            }
        })
    }

    private fun observeCategoryData() {
        feedViewModel?.categoryData?.observe(viewLifecycleOwner, Observer {
            setCategories(it)
        })
    }

    /**
     * Runs only when activity, factory, config and view all exist and no view model is held yet.
     */
    private fun initViewModel() {
        val activity = activity ?: return
        val viewModelFactory = viewModelFactory ?: return

        if (feedConfig != null && view != null && feedViewModel == null) {
            // The provider is scoped to the activity, so the view model outlives this fragment's
            // views.
            feedViewModel = ViewModelProvider(activity, viewModelFactory).get(FeedCpsViewModel::class.java)
            observeFeedListItems()
            observeSpotlightedAds()
            observeError()
            observeLoading()
            observeTotalReward()
            observeCategoryData()
            observeLoadIfSpaceAvailable()

            // Observers are registered before adapters are built; setupAdapters also attaches
            // listAdapter to the list.
            setupAdapters()
        }
    }

    /**
     * Resets the list to the top, which requires a created view.
     */
    override fun setFeedScrollListener(feedScrollListener: FeedFragment.FeedScrollListener) {
        this.scrollListener = feedScrollListener
        resetScrollPosition()
    }

    private fun trackAutoLoading() {
        eventTracker?.trackEvent(
            FeedEventTracker.EventType.FEED_SCROLL_DOWN,
            FeedEventTracker.EventName.TRIGGER_AUTO_LOADING
        )
    }

    /**
     * The category tag is sent in lower case as the option attribute.
     */
    private fun trackCategoryClick(category: FeedCategory) {
        eventTracker?.trackEvent(
            FeedEventTracker.EventType.FEED_CLICK, FeedEventTracker.EventName.SHOPPING_FILTER,
            mapOf(FeedEventTracker.EventAttributeKey.OPTION.toString() to category.tag.lowercase())
        )
    }

    /**
     * The sort type's enum name is sent in lower case as the option attribute.
     */
    private fun trackSortClick(sortType: AdSortingAdapter.SortType) {
        eventTracker?.trackEvent(
            FeedEventTracker.EventType.FEED_CLICK, FeedEventTracker.EventName.SHOPPING_SORT,
            mapOf(FeedEventTracker.EventAttributeKey.OPTION.toString() to sortType.name.lowercase())
        )
    }
}
