/*
 * Shows the pop hover UI inside an activity's own view tree instead of a separate window. show
 * chooses the container, either the given one or the activity's root view. showPopController then
 * lazily builds a single PopHoverViewController around a newly attached HoverView and shows it,
 * and hide releases the controller and detaches the view. Because the controller is kept between
 * calls, repeated show calls reuse the first controller and its original popParams, while show
 * after hide builds both anew.
 */
package com.zenvitec.buzzad.benefit.pop

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.zenvitec.buzzad.benefit.pop.di.PopUnitId
import com.zenvitec.buzzad.benefit.pop.domain.model.PopParams
import com.zenvitec.buzzad.benefit.presentation.feed.container.FeedContainerType
import io.mattcarroll.hover.HoverView

 class BuzzAdInAppPopUseCase(@PopUnitId private val unitId: String) {
    private var popController: PopHoverViewController? = null
    private var hoverView: HoverView? = null
    private var container: ViewGroup? = null

    fun createHoverView(activity: Activity): HoverView {
        val hoverView = HoverView.createForView(activity)
        // addView gives the view layout params, which the next block then stretches to fill the
        // whole container.
        container?.addView(hoverView)
        hoverView.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // API level 21 and above support setting z-order.
            hoverView.elevation = 1000f
        }

        this.hoverView = hoverView
        return hoverView
    }

    fun removeHoverView() {
        hoverView?.let {
            container?.removeView(it)
            hoverView = null
        }
    }

    fun showPopController(activity: Activity, popParams: PopParams) {
        if (popController == null) {
            popController = PopHoverViewController(
                    context = activity.applicationContext,
                    unitId = this.unitId,
                    popParams = popParams,
                    isInAppPop = true,
                    hoverViewBase = this.createHoverView(activity)
            ).apply {
                // Every feed opened from the in-app pop is forced into the full-screen container
                // type, whatever the caller asked for.
                setFeedOpenInterceptor { feedOpenTask ->
                    feedOpenTask(FeedContainerType.FullScreen)
                }
            }
        }

        popController?.showPop()
    }

    fun hide() {
        popController?.release()
        popController = null
        // Clearing popController first means the next showPopController call creates both a new
        // controller and a new hover view.
        removeHoverView()
    }

    fun show(activity: Activity, popParams: PopParams, container: ViewGroup? = null) {
        this.container = container
        if (this.container == null) { // basically hover is in the same view with activity
            // The rootView of android.R.id.content is the window's top-level view, so the hover
            // can cover the whole window and not only the content frame.
            val contentView = activity.findViewById<View>(android.R.id.content) as View
            this.container = contentView.rootView as ViewGroup
        }

        this.showPopController(activity, popParams)
    }
}
