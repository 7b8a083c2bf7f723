// Stand-in for the com.zenvitec video SDK's store subscriber interface (absent).
package com.zenvitec.buzzvideo.redux

interface StoreSubscriber<S> {
    fun newState(state: S)
}
