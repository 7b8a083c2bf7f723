/*
 * Inflates a loading view into the container and mirrors the video's loading flag onto it: VISIBLE
 * while isLoading is true, GONE otherwise. It has no click handling, so its only link to the store
 * is the state it receives after registerStore.
 */
package com.zenvitec.buzzvideo.components.loading

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenvitec.buzzvideo.R
import com.zenvitec.buzzvideo.components.UiComponent
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.StoreSubscriber

internal class LoadingComponent<T: BuzzVideoAppStateContainer>(
    container: ViewGroup,
    private val store: Store<T>
): UiComponent, StoreSubscriber<T> {
    private val uiView: View

    init {
        uiView = LayoutInflater.from(container.context).inflate(R.layout.bz_video_loading, container, false)
        container.addView(uiView)
    }

    override val containerId: Int
        get() = uiView.id

    override fun registerStore() {
        store.subscribe(this)
    }

    override fun releaseStore() {
        store.unsubscribe(this)
    }

    override fun newState(state: T) {
        state.buzzVideoState().apply {
            // GONE rather than INVISIBLE, so the hidden view takes no space in the layout.
            if (videoState.isLoading) {
                uiView.visibility = View.VISIBLE
            } else {
                uiView.visibility = View.GONE
            }
        }
    }
}
