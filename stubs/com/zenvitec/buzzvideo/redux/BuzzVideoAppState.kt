// Stand-in for the com.zenvitec video SDK's app state (absent).
package com.zenvitec.buzzvideo.redux

data class BuzzVideoAppState(
    val buzzVideoState: BuzzVideoState,
) : BuzzVideoAppStateContainer {
    override fun buzzVideoState(): BuzzVideoState = buzzVideoState
}
