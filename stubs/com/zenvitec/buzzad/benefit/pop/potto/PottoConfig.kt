// Stand-in for com.zenvitec.buzzad.benefit.pop.potto.PottoConfig of the Pop SDK (absent): the potto (lottery) unit's settings.
package com.zenvitec.buzzad.benefit.pop.potto

import com.zenvitec.buzzad.benefit.pop.potto.customization.PottoPlaceHolder

class PottoConfig @JvmOverloads constructor(
    val unitId: String,
    val tutorialUrl: String? = null,
    val placeHolderClass: Class<out PottoPlaceHolder>? = null
)
