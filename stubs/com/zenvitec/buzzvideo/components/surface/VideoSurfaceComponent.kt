// Stand-in for the com.zenvitec video SDK's video surface (absent): holds the texture view the player draws on.
package com.zenvitec.buzzvideo.components.surface

import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zenvitec.buzzvideo.components.StateViewComponent
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.BuzzVideoState
import com.zenvitec.buzzvideo.redux.Store

class VideoSurfaceComponent<T : BuzzVideoAppStateContainer>(
    container: ViewGroup,
    textureView: TextureView,
    store: Store<T>,
) : StateViewComponent<T>(container, store, FrameLayout(container.context).apply { addView(textureView) }) {
    override fun isVisible(state: BuzzVideoState) = true
}
