// Stand-in for the custom preview message config of the Pop SDK (absent): text, links, the period and the impression cap.
package com.zenvitec.buzzad.benefit.pop.domain.model

class CustomPreviewMessageConfig(
    val message: String,
    val landingUrl: String?,
    val iconUrl: String?,
    val startTime: Long,
    val endTime: Long,
    val impressionCap: Int
)
