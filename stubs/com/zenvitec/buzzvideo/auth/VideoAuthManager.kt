// Stand-in for the com.zenvitec video SDK's user check interface (absent).
package com.zenvitec.buzzvideo.auth

interface VideoAuthManager {
    fun isAuthorized(): Boolean
}
