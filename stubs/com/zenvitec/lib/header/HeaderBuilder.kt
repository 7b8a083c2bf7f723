// Stand-in for the com.zenvitec library's request header builder (absent): the SDK's identification headers.
package com.zenvitec.lib.header

import android.content.Context

class HeaderBuilder @JvmOverloads constructor(
    val appId: String,
    val sdkName: String? = null,
    val sdkVersion: String? = null,
    val sdkVersionCode: Int? = null,
) {
    fun buildDefaultHeaders(context: Context): Map<String, String> {
        val headers = linkedMapOf("Buzz-App-ID" to appId, "Buzz-Package-Name" to context.packageName)
        sdkName?.let { headers["Buzz-Sdk-Name"] = it }
        sdkVersion?.let { headers["Buzz-Sdk-Version"] = it }
        sdkVersionCode?.let { headers["Buzz-Sdk-Version-Code"] = it.toString() }
        return headers
    }

    fun buildHeadersWithAuthToken(context: Context, authToken: String): Map<String, String> {
        return buildDefaultHeaders(context) + ("Authorization" to "Token $authToken")
    }
}
