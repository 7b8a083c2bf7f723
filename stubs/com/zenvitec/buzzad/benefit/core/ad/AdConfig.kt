// Stand-in for com.zenvitec.buzzad.benefit.core.ad.AdConfig of the com.zenvitec SDK (absent): the ad feature's config.
package com.zenvitec.buzzad.benefit.core.ad

import com.zenvitec.buzzad.benefit.anonymous.IsAnonymousUsecase

class AdConfig(val isAnonymousUsecase: IsAnonymousUsecase)
