/*
 * Shows one feed tab as a single RecyclerView whose ListAdapter hands each item kind to a
 * specialised adapter: articles, native ads, SDK ads, SDK banners, category filter, HTML ads and a
 * privacy banner. Setup runs in initViewModel once init has supplied config and factory and
 * onViewCreated has supplied a view. It fetches the activity-scoped FeedAdViewModel, observes its
 * fields with the view lifecycle owner, then builds adapters, the error view, categories and the
 * RecyclerView. Item lists flow from feedListItems into submitList, while loading, error, reward
 * and changed-index values drive status views and single-item refreshes. More items are requested
 * with load(false) on scroll, or after layout when the list ends on screen.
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zenvitec.adnadloader.SdkBannerProvider
import com.zenvitec.buzzad.benefit.presentation.ZenvitecTheme
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedDividerItemDecoration
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment
import com.zenvitec.buzzad.benefit.presentation.feed.FeedLinearLayoutManager
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.ad.HtmlAdView
import com.zenvitec.buzzad.benefit.presentation.feed.ad.SdkAdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.ad.SdkBannerAdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.article.ArticlesAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.category.CategoryAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.category.CategoryType
import com.zenvitec.buzzad.benefit.presentation.feed.category.FeedCategory
import com.zenvitec.buzzad.benefit.presentation.feed.category.OnCategoryChangedListener
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.error.DefaultFeedErrorViewHolder
import com.zenvitec.buzzad.benefit.presentation.feed.error.FeedErrorViewHolder
import com.zenvitec.buzzad.benefit.presentation.feed.privacy.FeedPrivacyPolicyBanner
import com.zenvitec.buzzad.benefit.presentation.feed.privacy.PrivacyPolicyItemDecoration
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedAdViewModel
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView

import java.util.Locale

internal class FeedTabAdFragment : FeedTabFragment() {
    private var feedConfig: FeedConfig? = null
    private var viewModelFactory: ViewModelProvider.Factory? = null
    private var viewModel: FeedAdViewModel? = null

    private var eventTracker: FeedEventTracker? = null
    private var layoutManager: FeedLinearLayoutManager? = null
    private var scrollListener: FeedFragment.FeedScrollListener? = null
    private var errorViewHolder: FeedErrorViewHolder? = null
    /**
     * At most one pending layout listener is kept here so it can be removed before a new one
     * replaces it.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * The view for which observers and adapters were last set up; it is compared by identity in
     * initViewModel and cleared in onDestroyView so the next created view gets a fresh setup.
     */
    private var observedView: View? = null

    /**
     * These three adapters are built from feedConfig in setupAdapters and setupCategories and stay
     * null until then; the list adapter's create and bind calls rely on them being set.
     */
    private var adsAdapter: AdsAdapter<*>? = null
    private var articlesAdapter: ArticlesAdapter<*>? = null
    private var categoryAdapter: CategoryAdapter? = null
    /**
     * Unlike the config-built adapters, the SDK adapters exist from construction and need no
     * setup.
     */
    private val sdkAdsAdapter = SdkAdsAdapter()
    private val sdkBannerAdsAdapter = SdkBannerAdsAdapter()

    /**
     * Created on first use and kept for the fragment's lifetime, so the same instance is
     * reattached to each new RecyclerView built by setupRecyclerView.
     */
    private val listAdapter: ListAdapter<FeedListItem, RecyclerView.ViewHolder> by lazy {
        object : ListAdapter<FeedListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
            /**
             * The item's viewType is matched against FeedListItem.ViewType ordinals in
             * onCreateViewHolder below.
             */
            override fun getItemViewType(position: Int): Int = getItem(position).viewType

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                when (viewType) {
                    FeedListItem.ViewType.ARTICLE.ordinal -> {
                        // Throws NullPointerException if an article row is created before
                        // setupAdapters has built articlesAdapter.
                        articlesAdapter?.onCreateViewHolder(parent, viewType)!!
                    }
                    FeedListItem.ViewType.SDK_AD.ordinal -> {
                        sdkAdsAdapter.onCreateViewHolder(parent, viewType)
                    }
                    FeedListItem.ViewType.SDK_BANNER.ordinal -> {
                        sdkBannerAdsAdapter.onCreateViewHolder(parent, viewType)
                    }
                    FeedListItem.ViewType.FILTER.ordinal -> {
                        categoryAdapter?.onCreateViewHolder(parent, viewType)!!
                    }
                    FeedListItem.ViewType.PRIVACY_POLICY.ordinal -> {
                        object : RecyclerView.ViewHolder(FeedPrivacyPolicyBanner(parent.context)) {}
                    }
                    FeedListItem.ViewType.HTML_AD.ordinal -> {
                        object : RecyclerView.ViewHolder(
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.bzv_view_html_view,
                                parent,
                                false
                            )
                        ) {}
                    }
                    else -> {
                        // Every view type not matched above, including native ad types, is created
                        // by the config-built adsAdapter.
                        adsAdapter?.onCreateViewHolder(parent, viewType)!!
                    }
                }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                when (val item = getItem(position)) {
                    is FeedListItem.Article -> {
                        // The cast holds because ARTICLE holders are always created by
                        // articlesAdapter above.
                        articlesAdapter?.onBindViewHolder(
                            holder as ArticlesAdapter.ArticleViewHolder,
                            item.nativeArticle
                        )
                    }
                    is FeedListItem.SdkAd -> {
                        val nativeAd = item.nativeAd
                        // Binds only after the view model has attempted to load this ad; otherwise
                        // it asks for SDK ads and leaves the holder unbound, and a later
                        // changedSdkItemIndex emission can rebind that position through
                        // notifyItemChanged.
                        viewModel?.let { viewModel ->
                            if (viewModel.isLoadAttemptedSdkAd(nativeAd)) {
                                sdkAdsAdapter.onBindViewHolder(
                                    holder,
                                    viewModel.getSdkRenderer(nativeAd),
                                    nativeAd
                                )
                            } else {
                                viewModel.loadSdkAds()
                            }
                        }
                    }
                    is FeedListItem.SdkBanner -> {
                        val nativeAd = item.nativeAd
                        val bannerProvider: SdkBannerProvider? = viewModel?.getBannerProvider(item)
                        // A listener exists only when a provider was found; with no provider both
                        // provider and listener are passed as null.
                        val listener: SdkBannerAdsAdapter.SdkBannerRequestListener? = bannerProvider?.let {
                            object : SdkBannerAdsAdapter.SdkBannerRequestListener {
                                override fun onSuccess() {}

                                override fun onError() {
                                    // Banner failures are reported back so the view model can
                                    // handle the failed item.
                                    viewModel?.onBannerError(item)
                                }
                            }
                        }
                        sdkBannerAdsAdapter.onBindViewHolder(
                            holder as SdkBannerAdsAdapter.ViewHolder,
                            nativeAd,
                            bannerProvider,
                            listener
                        )
                    }
                    is FeedListItem.Filter -> {
                        // The category adapter binds by position rather than by item.
                        categoryAdapter?.onBindViewHolder(holder, position)
                    }
                    is FeedListItem.PrivacyPolicy -> {
                        // Do nothing
                    }
                    is FeedListItem.HtmlAd -> {
                        // The row stays hidden until the HTML finishes loading; onHtmlLoading here
                        // pairs with the onHtmlLoadFinished call made by both the failure and the
                        // success callback.
                        val htmlView = holder.itemView.findViewById<View>(R.id.htmlView) as HtmlAdView
                        holder.itemView.visibility = View.GONE
                        viewModel?.onHtmlLoading()
                        htmlView.setOnHtmlAdEventListener(object : HtmlAdView.HtmlAdEventListener {
                            override fun onHtmlLoadFailed(throwable: Throwable) {
                                holder.itemView.visibility = View.GONE
                                viewModel?.onHtmlLoadFinished()
                            }

                            override fun onHtmlLoaded() {
                                holder.itemView.visibility = View.VISIBLE
                                viewModel?.onHtmlLoadFinished()
                            }

                            override fun onClicked() {}

                            override fun onImpressed() {}
                        })
                        // The listener is set before show so early load callbacks are not missed.
                        htmlView.show(item.ad)
                    }
                    is FeedListItem.NativeAdHolder -> {
                        adsAdapter?.onBindViewHolder(
                            holder as AdsAdapter.NativeAdViewHolder,
                            item.nativeAd
                        )
                        (holder.itemView as NativeAdView).addOnNativeAdEventListener(this@FeedTabAdFragment)
                    }
                }
            }

            override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
                // Banner cleanup runs before the base detach.
                sdkBannerAdsAdapter.onDetachedFromRecyclerView(recyclerView)
                super.onDetachedFromRecyclerView(recyclerView)
            }

            override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
                // Banner holders are released only by sdkBannerAdsAdapter and skip the base call;
                // for other holders an HtmlAdView item view is destroyed before the base recycle.
                if (holder is SdkBannerAdsAdapter.ViewHolder) {
                    sdkBannerAdsAdapter.onViewRecycled(holder)
                } else {
                    if (holder.itemView is HtmlAdView) {
                        (holder.itemView as HtmlAdView).onDestroy()
                    }
                    super.onViewRecycled(holder)
                }
            }
        }
    }

    /**
     * Falls back to 0 when there is no view model yet or no reward value.
     */
    override val totalReward: Int get() = viewModel?.totalReward?.value ?: 0

    override fun init(
        feedConfig: FeedConfig?,
        feedScrollListener: FeedFragment.FeedScrollListener?,
        feedViewModelFactory: FeedViewModelFactory
    ) {
        // The call is ignored unless the fragment is attached and a config is given; nothing is
        // stored in that case.
        val isInitialized = activity != null && feedConfig != null
        if (isInitialized) {
            this.feedConfig = feedConfig
            this.viewModelFactory = feedViewModelFactory
            eventTracker = FeedEventTracker(feedConfig!!.unitId)
            this.scrollListener = feedScrollListener
            // May return early here if the view does not exist yet; onViewCreated repeats the
            // call.
            initViewModel()
        }
    }

    override fun notifyAppBarOffsetChanged() {
        // Forces item decorations to recompute their offsets for the new app bar position.
        view?.findViewById<RecyclerView>(R.id.feedListView)?.invalidateItemDecorations()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bz_fragment_feed_ad_tab, container, false)
    }

    override fun onParticipated(view: NativeAdView, nativeAd: NativeAd) {
        super.onParticipated(view, nativeAd)
        // The reward total is refreshed after the base handler has processed the participation.
        viewModel?.updateTotalReward()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init and onViewCreated can arrive in either order. Both call initViewModel, which needs
        // an activity, config, factory and view. The observedView guard makes the observers
        // and adapters get set up only once per created view.
        initViewModel()
        // Applies a listener that init stored before any view existed; setFeedScrollListener also
        // scrolls back to the top.
        scrollListener?.let(::setFeedScrollListener)

        // The tag is null when the argument is missing.
        requireView().findViewById<FrameLayout>(R.id.tabContainer).tag =
            arguments?.getString("com.zenvitec.buzzad.benefit.presentation.feed.tab.CONTAINER_TAG")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing this lets initViewModel run setup again for the next created view.
        observedView = null
    }

    override fun setFeedScrollListener(feedScrollListener: FeedFragment.FeedScrollListener) {
        scrollListener = feedScrollListener
        // resetScrollPosition uses requireView, so calling this before a view exists throws
        // IllegalStateException.
        resetScrollPosition()
    }

    override fun refresh() {
        // Categories are rebuilt before a forced load so the filter row reflects the current
        // category list.
        feedConfig?.let { setupCategories(it) }
        viewModel?.load(true)
    }

    internal companion object {
        /**
         * Items count as the same only when equal; contents are then compared by ad id, article id
         * or category list, and any other pair returns false, so for example two equal
         * PrivacyPolicy items are still rebound.
         */
        internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FeedListItem>() {
            override fun areItemsTheSame(oldItem: FeedListItem, newItem: FeedListItem): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: FeedListItem,
                newItem: FeedListItem
            ): Boolean = when {
                oldItem is FeedListItem.AdHolder && newItem is FeedListItem.AdHolder -> {
                    oldItem.ad.id == newItem.ad.id
                }
                oldItem is FeedListItem.Article && newItem is FeedListItem.Article -> {
                    oldItem.nativeArticle.id == newItem.nativeArticle.id
                }
                oldItem is FeedListItem.Filter && newItem is FeedListItem.Filter -> {
                    oldItem.categories == newItem.categories
                }
                else -> {
                    false
                }
            }
        }
    }

    private fun initViewModel() {
        val isInitialized = activity != null && feedConfig != null &&
                view != null && viewModelFactory != null
        // Identity comparison: a second call for the same view does nothing, while a new view
        // after onDestroyView (observedView null) goes through setup again.
        if (isInitialized && view !== observedView) {
            observedView = view
            // The provider is scoped to the activity, so every fragment of that activity asking
            // for FeedAdViewModel with this factory shares one instance.
            viewModel = ViewModelProvider(requireNotNull(activity), requireNotNull(viewModelFactory))
                .get(FeedAdViewModel::class.java)
            // Observers are registered with viewLifecycleOwner, which is valid here because the
            // view check above passed.
            observeFeedListItems()
            observeError()
            observeLoading()
            observeTotalReward()
            observeLoadIfSpaceAvailable()
            setupAdapters()
        }
    }

    private fun setupAdapters() {
        // Building adapters and views needs an attached fragment, so detached calls return without
        // building anything.
        if (!isAdded) {
            return
        }
        feedConfig?.let { feedConfig ->
            adsAdapter = feedConfig.buildAdsAdapter()
            articlesAdapter = feedConfig.buildArticlesAdapter()

            setupErrorView()
            setupCategories(feedConfig)
            setupRecyclerView(feedConfig)
        }
    }

    private fun observeTotalReward() {
        viewModel?.totalReward?.observe(viewLifecycleOwner, Observer {
            // Every reward value is forwarded to totalRewardSubject.
            totalRewardSubject.onNext(it)
        })
    }

    private fun observeLoading() {
        viewModel?.loading?.observe(viewLifecycleOwner, Observer {
            updateLoadingView()
        })

        viewModel?.changedSdkItemIndex?.observe(viewLifecycleOwner, Observer { index ->
            requireView().findViewById<RecyclerView>(R.id.feedListView).post {
                if (isAdded) {
                    listAdapter.notifyItemChanged(requireNotNull(index))
                }
            }
        })
    }

    private fun updateLoadingView() {
        // While loading, the error frame is hidden and the progress bar shown; when loading ends
        // only the progress bar is hidden and the error frame keeps whatever state it had.
        val visibility = if (viewModel?.loading?.value == true) {
            view?.findViewById<FrameLayout>(R.id.feedErrorViewFrame)?.visibility = View.GONE
            View.VISIBLE
        } else {
            View.GONE
        }
        view?.findViewById<ProgressBar>(R.id.feedLoadingView)?.visibility = visibility
    }

    private fun observeError() {
        viewModel?.error?.observe(viewLifecycleOwner, Observer {
            // Null errors are ignored, so clearing an error does not by itself hide the error
            // view.
            if (it != null) {
                updateErrorView()
            }
        })
    }

    private fun updateErrorView() {
        // Visible only when no items are available and an error is set: items present or no error
        // gives GONE; no items plus an error gives VISIBLE.
        val visibility = if (viewModel?.itemsAvailable() == true ||
            viewModel?.error?.value == null
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        view?.findViewById<FrameLayout>(R.id.feedErrorViewFrame)?.visibility =
            visibility

        if (visibility == View.VISIBLE) {
            // A full rebind is posted to the list whenever the error view is shown.
            view?.findViewById<RecyclerView>(R.id.feedListView)?.post {
                listAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun observeFeedListItems() {
        viewModel?.feedListItems?.observe(viewLifecycleOwner, Observer { feedListItems ->
            listAdapter.submitList(feedListItems?.toList())
            // The status views are hidden when items exist; otherwise the error view is
            // recalculated.
            if (viewModel?.itemsAvailable() == true) {
                hideStatusViews()
            } else {
                updateErrorView()
            }
        })
    }

    private fun observeLoadIfSpaceAvailable() {
        // Each emission cancels any pending layout check and schedules a fresh one.
        viewModel?.loadIfSpaceAvailable?.observe(viewLifecycleOwner, {
            globalLayoutListener?.let {
                requireView().findViewById<RecyclerView>(R.id.feedListView)
                    .viewTreeObserver.removeOnGlobalLayoutListener(it)
                globalLayoutListener = null
            }

            globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Waits until the adapter has applied the submitted list, since submitList
                    // diffs asynchronously and the counts differ until then; the listener then
                    // removes itself so the check runs once.
                    if (listAdapter.itemCount ==
                        (viewModel?.feedListItems?.value?.size ?: 0)
                    ) {
                        requireView().findViewById<RecyclerView>(R.id.feedListView)
                            .viewTreeObserver.removeOnGlobalLayoutListener(this)
                        globalLayoutListener = null

                        val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: 0
                        // Loads more when the last item is on screen, meaning the list does not
                        // fill the viewport; for example with 5 items and last visible position 4,
                        // 4 >= 4 triggers load(false).
                        if (lastVisibleItemPosition >= listAdapter.itemCount - 1) {
                            viewModel?.load(false)
                        }
                    }
                }
            }

            requireView().findViewById<RecyclerView>(R.id.feedListView)
                .viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        })
    }

    private fun setupRecyclerView(feedConfig: FeedConfig) {
        // Runs for each newly set up view, so decorations and the scroll listener are added once
        // to that view's fresh RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.feedListView).adapter = listAdapter
        layoutManager = FeedLinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.feedListView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.feedListView)
            .addItemDecoration(FeedDividerItemDecoration(feedConfig, layoutManager!!))
        requireView().findViewById<RecyclerView>(R.id.feedListView)
            .addItemDecoration(PrivacyPolicyItemDecoration())
        requireView().findViewById<RecyclerView>(R.id.feedListView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // RecyclerView also calls onScrolled with zero deltas after layout changes;
                    // those calls skip auto-load but still update the scroll listener.
                    if (dx != 0 || dy != 0) {
                        autoLoadIfNeeded()
                    }
                    scrollListener?.onScroll(
                        layoutManager?.calculatedVerticalScrollOffset ?: 0,
                        requireView().findViewById<RecyclerView>(R.id.feedListView).computeVerticalScrollRange()
                    )
                }
            })
    }

    private fun autoLoadIfNeeded() {
        val position = layoutManager?.findLastVisibleItemPosition() ?: 0
        viewModel?.let {
            // The view model decides from the last visible position; the event is tracked only
            // when a load is actually requested.
            if (it.shouldAutoLoad(position)) {
                it.load(false)
                trackAutoLoading()
            }
        }
    }

    private fun trackAutoLoading() {
        eventTracker?.trackEvent(
            FeedEventTracker.EventType.FEED_SCROLL_DOWN,
            FeedEventTracker.EventName.TRIGGER_AUTO_LOADING
        )
    }

    private fun setupCategories(feedConfig: FeedConfig) {
        // Also reached from refresh, where the fragment may be detached, so it returns early
        // without a context.
        if (!isAdded || context == null) {
            return
        }

        val theme = ZenvitecTheme()
        // Each of the four colours uses the config's resource when set, otherwise a default from
        // resources or ZenvitecTheme.
        val textColorSelected = if (feedConfig.filterTextSelectedColor != null) {
            ContextCompat.getColor(
                requireContext(),
                requireNotNull(feedConfig.filterTextSelectedColor)
            )
        } else {
            ContextCompat.getColor(requireContext(), R.color.bz_text_overlay)
        }
        val textColorDefault = if (feedConfig.filterTextDefaultColor != null) {
            ContextCompat.getColor(
                requireContext(),
                requireNotNull(feedConfig.filterTextDefaultColor)
            )
        } else {
            theme.getZenvitecColorPrimary(requireContext())
        }
        val backgroundColorSelected = if (feedConfig.filterBackgroundSelectedColor != null) {
            ContextCompat.getColor(
                requireContext(),
                requireNotNull(feedConfig.filterBackgroundSelectedColor)
            )
        } else {
            theme.getZenvitecColorPrimary(requireContext())
        }
        val backgroundColorDefault = if (feedConfig.filterBackgroundDefaultColor != null) {
            ContextCompat.getColor(
                requireContext(),
                requireNotNull(feedConfig.filterBackgroundDefaultColor)
            )
        } else {
            theme.getZenvitecColorPrimaryLightest(requireContext())
        }
        categoryAdapter = CategoryAdapter(
            requireContext(),
            textColorSelected,
            textColorDefault,
            backgroundColorSelected,
            backgroundColorDefault
        ).apply {
            setCategories(
                viewModel?.categoryList?.map {
                    // Each category's name becomes the tag and its resource string the label;
                    // without a view model the list is empty.
                    FeedCategory(it.name, getString(it.resourceId))
                }.orEmpty()
            )
            setOnCategoryChangedListener(object : OnCategoryChangedListener {
                override fun onCategoryChanged(category: FeedCategory) {
                    // The tag is mapped back to a CategoryType, and !! throws if the name is
                    // unknown; tracking happens only on an actual change, but the view model is
                    // told about every selection.
                    val newTab = CategoryType.getCategoryTypeFromName(category.tag)!!
                    if (newTab != viewModel?.currentCategory) {
                        trackFilterClick(category)
                    }
                    viewModel?.onCategoryChanged(newTab)
                }
            })
        }
    }

    private fun trackFilterClick(category: FeedCategory) {
        val attributes = mutableMapOf<String, String>()
        attributes[FeedEventTracker.EventAttributeKey.OPTION.toString()] =
            category.tag.lowercase(Locale.ROOT)
        eventTracker?.trackEvent(
            FeedEventTracker.EventType.FEED_CLICK,
            FeedEventTracker.EventName.ACTION_FILTER,
            attributes
        )
    }

    private fun resetScrollPosition() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.feedListView)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // Padding is not clipped so items can scroll into the padded area, and scrolling returns
        // to the first item.
        recyclerView.clipToPadding = false
        recyclerView.layoutManager?.scrollToPosition(0)
    }

    private fun setupErrorView() {
        if (activity != null && view?.findViewById<FrameLayout>(R.id.feedErrorViewFrame) != null) {
            // The config's custom error holder is used when it supplies one; removeAllViews keeps
            // repeated setups from stacking error views.
            errorViewHolder = feedConfig?.buildFeedErrorViewHolder()
                ?: DefaultFeedErrorViewHolder()
            requireView().findViewById<FrameLayout>(R.id.feedErrorViewFrame).removeAllViews()
            requireView().findViewById<FrameLayout>(R.id.feedErrorViewFrame).addView(
                requireNotNull(errorViewHolder).getErrorView(requireNotNull(activity))
            )
        }
    }

    private fun hideStatusViews() {
        // Hides both the error frame and the progress bar once items are available.
        view?.findViewById<FrameLayout>(R.id.feedErrorViewFrame)?.visibility = View.GONE
        view?.findViewById<ProgressBar>(R.id.feedLoadingView)?.visibility = View.GONE
    }
}
