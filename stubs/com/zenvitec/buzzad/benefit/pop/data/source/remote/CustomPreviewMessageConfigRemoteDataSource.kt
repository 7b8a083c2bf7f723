// Stand-in for com.zenvitec.buzzad.benefit.pop.data.source.remote.CustomPreviewMessageConfigRemoteDataSource of the Pop SDK (absent): reads the local ad source.
package com.zenvitec.buzzad.benefit.pop.data.source.remote

import com.zenvitec.buzzad.benefit.pop.domain.model.CustomPreviewMessageConfig
import stub.ads.LocalAdSource

/**
 * The entry "zenvitec" / "custom-preview:<unit id>": {"text": message, "click": landing url,
 * "icon": icon url, "start": ms, "end": ms, "impression_cap": n}; none without an entry or text.
 */
class CustomPreviewMessageConfigRemoteDataSource(private val httpClient: CustomPreviewMessageHttpClient) {
    fun fetch(unitId: String): CustomPreviewMessageConfig? {
        val answer = LocalAdSource.request("zenvitec", "custom-preview:$unitId") ?: return null
        val entry = answer.entry ?: return null
        val message = answer.text ?: return null
        return CustomPreviewMessageConfig(
            message,
            answer.clickUrl,
            entry.optString("icon", null),
            entry.optLong("start", 0L),
            entry.optLong("end", Long.MAX_VALUE),
            entry.optInt("impression_cap", Int.MAX_VALUE)
        )
    }
}
