// Stand-in for the com.zenvitec video SDK's configuration actions (absent).
package com.zenvitec.buzzvideo.redux

sealed class ConfigAction : Action {
    data class SetAutoPlayEnabled(val autoPlayEnabled: Boolean) : ConfigAction()
}
