// Stand-in for the com.zenvitec video SDK's click check (absent): whether a tap on the video may open the landing.
package com.zenvitec.buzzvideo

fun interface VideoClickChecker {
    fun isClickable(): Boolean
}
