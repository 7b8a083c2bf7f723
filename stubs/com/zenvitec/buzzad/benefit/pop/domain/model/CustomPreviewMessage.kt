// Stand-in for com.zenvitec.buzzad.benefit.pop.domain.model.CustomPreviewMessage of the Pop SDK (absent).
package com.zenvitec.buzzad.benefit.pop.domain.model

class CustomPreviewMessage(val message: String, val landingUrl: String?, val iconUrl: String?)
