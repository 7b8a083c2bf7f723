// Stand-in for the com.zenvitec video SDK's redux middleware interface (absent).
package com.zenvitec.buzzvideo.redux

interface Middleware<S> {
    fun invoke(store: Store<S>, action: Action, next: DispatchFunction)
}
