// Stand-in for com.zenvitec.buzzad.benefit.pop.pedometer.PedometerIcon of the Pop SDK (absent): the pop icon in pedometer mode.
package com.zenvitec.buzzad.benefit.pop.pedometer

import android.content.Context
import com.zenvitec.buzzad.benefit.pop.message.PopMessageView
import com.zenvitec.buzzad.benefit.pop.popmenu.ProgressPopIcon

class PedometerIcon(context: Context, unitId: String?, popMessageView: PopMessageView?) :
    ProgressPopIcon(context, unitId, popMessageView) {
    init {
        popConfig.pedometerConfig?.let { setProgressPopIconParams(PedometerPopIconParams(it)) }
    }
}
