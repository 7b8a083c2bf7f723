// Stand-in for the com.zenvitec video SDK's visibility action (absent).
package com.zenvitec.buzzvideo.redux

data class UpdateVisibilityAction(val visible: Boolean) : Action
