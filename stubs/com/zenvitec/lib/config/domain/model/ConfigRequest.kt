// Stand-in for the com.zenvitec config library's request parameters (absent).
package com.zenvitec.lib.config.domain.model

data class ConfigRequest(
    val appId: String,
    val unitId: Long? = null,
    val ifa: String? = null,
    val sdkName: String? = null,
    val sdkVersion: String? = null,
)
