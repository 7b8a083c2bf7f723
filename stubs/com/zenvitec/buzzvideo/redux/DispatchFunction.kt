// Stand-in for the com.zenvitec video SDK's dispatch step (absent): hands an action to the next middleware.
package com.zenvitec.buzzvideo.redux

fun interface DispatchFunction {
    fun dispatch(action: Action)
}
