// Stand-in base of the com.zenvitec video SDK's simple UI components (absent): one view with its own id, added to the
// container, whose visibility follows the state.
package com.zenvitec.buzzvideo.components

import android.view.View
import android.view.ViewGroup
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.BuzzVideoState
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.StoreSubscriber

abstract class StateViewComponent<T : BuzzVideoAppStateContainer>(
    container: ViewGroup,
    protected val store: Store<T>,
    protected val uiView: View,
) : UiComponent, StoreSubscriber<T> {
    init {
        if (uiView.id == View.NO_ID) {
            uiView.id = View.generateViewId()
        }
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
        uiView.visibility = if (isVisible(state.buzzVideoState())) View.VISIBLE else View.GONE
    }

    protected abstract fun isVisible(state: BuzzVideoState): Boolean
}
