// Stand-in for the com.zenvitec config library's parameters (absent): who asks the config server, and where it is.
package com.zenvitec.lib.config

data class ConfigParams(
    val appId: String,
    val serverBaseUrl: String,
    val unitId: Long? = null,
    val ifa: String? = null,
    val sdkName: String? = null,
    val sdkVersion: String? = null,
    val sdkVersionCode: Int? = null,
    val authToken: String? = null,
) {
    class Builder(private val appId: String, private val serverBaseUrl: String) {
        private var ifa: String? = null
        private var sdkName: String? = null
        private var sdkVersion: String? = null
        private var sdkVersionCode: Int? = null
        private var authToken: String? = null

        fun ifa(ifa: String) = apply { this.ifa = ifa }
        fun sdkName(sdkName: String) = apply { this.sdkName = sdkName }
        fun sdkVersion(sdkVersion: String) = apply { this.sdkVersion = sdkVersion }
        fun sdkVersionCode(sdkVersionCode: Int) = apply { this.sdkVersionCode = sdkVersionCode }
        fun authToken(authToken: String?) = apply { this.authToken = authToken }

        fun build() = ConfigParams(appId, serverBaseUrl, null, ifa, sdkName, sdkVersion, sdkVersionCode, authToken)
    }
}
