// Stand-in for the com.zenvitec video SDK's default user check (absent): every user may play and land.
package com.zenvitec.buzzvideo.auth

class DefaultVideoAuthManager : VideoAuthManager {
    override fun isAuthorized(): Boolean = true
}
