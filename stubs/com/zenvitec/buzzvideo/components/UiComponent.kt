// Stand-in for the com.zenvitec video SDK's UI component interface (absent): a view added to a container and driven
// by the store.
package com.zenvitec.buzzvideo.components

interface UiComponent {
    val containerId: Int
    fun registerStore()
    fun releaseStore()
}
