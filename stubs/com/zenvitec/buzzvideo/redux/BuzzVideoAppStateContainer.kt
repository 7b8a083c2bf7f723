// Stand-in for the com.zenvitec video SDK's state holder interface (absent).
package com.zenvitec.buzzvideo.redux

interface BuzzVideoAppStateContainer {
    fun buzzVideoState(): BuzzVideoState
}
