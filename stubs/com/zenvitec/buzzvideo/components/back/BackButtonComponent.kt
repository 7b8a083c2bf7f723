// Stand-in for the com.zenvitec video SDK's back button (absent): shown in the landing screen, it goes back.
package com.zenvitec.buzzvideo.components.back

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import com.zenvitec.buzzvideo.R
import com.zenvitec.buzzvideo.components.StateViewComponent
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.BuzzVideoState
import com.zenvitec.buzzvideo.redux.ScreenAction
import com.zenvitec.buzzvideo.redux.Store

class BackButtonComponent<T : BuzzVideoAppStateContainer>(container: ViewGroup, store: Store<T>) :
    StateViewComponent<T>(container, store, ImageView(container.context).apply {
        setImageResource(R.drawable.bz_video_ic_back)
    }) {
    init {
        uiView.setOnClickListener {
            (uiView.context as? Activity)?.let { store.dispatch(ScreenAction.ClickBackBtn(it)) }
        }
    }

    override fun isVisible(state: BuzzVideoState) = state.landingState.isLandedToVideoOverlay
}
