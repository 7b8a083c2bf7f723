// Stand-in for the com.zenvitec video SDK's thumbnail (absent): covers the video until it starts.
package com.zenvitec.buzzvideo.components.thumbnail

import android.view.ViewGroup
import android.widget.ImageView
import com.zenvitec.buzzvideo.components.StateViewComponent
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.BuzzVideoState
import com.zenvitec.buzzvideo.redux.Store

class ThumbnailComponent<T : BuzzVideoAppStateContainer>(container: ViewGroup, store: Store<T>) :
    StateViewComponent<T>(container, store, ImageView(container.context)) {
    override fun isVisible(state: BuzzVideoState) = !state.videoState.isStarted
}
