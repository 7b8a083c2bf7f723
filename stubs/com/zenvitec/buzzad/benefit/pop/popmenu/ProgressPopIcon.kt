// Stand-in for com.zenvitec.buzzad.benefit.pop.popmenu.ProgressPopIcon of the Pop SDK (absent): a pop icon that shows a progress.
package com.zenvitec.buzzad.benefit.pop.popmenu

import android.content.Context
import com.zenvitec.buzzad.benefit.pop.PopMenu
import com.zenvitec.buzzad.benefit.pop.message.PopMessageView

open class ProgressPopIcon(context: Context, unitId: String?, popMessageView: PopMessageView?) :
    PopMenu(context, unitId, popMessageView) {
    var progressPopIconParams: ProgressPopIconParams? = null
        private set

    fun setProgressPopIconParams(params: ProgressPopIconParams) {
        progressPopIconParams = params
        popIconView.contentDescription = "${params.progress}/${params.maxProgress}"
    }
}
