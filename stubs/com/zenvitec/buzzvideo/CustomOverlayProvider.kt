// Stand-in for the com.zenvitec video SDK's custom overlay hook interface (absent).
package com.zenvitec.buzzvideo

import android.view.ViewGroup
import com.zenvitec.buzzvideo.components.UiComponent
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.Store

interface CustomOverlayProvider<T> {
    fun provideComponent(container: ViewGroup, store: Store<T>): UiComponent
    fun provideMiddleware(): Middleware<T>
}
