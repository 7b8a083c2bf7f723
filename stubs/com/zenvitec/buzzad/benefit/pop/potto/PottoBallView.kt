// Stand-in for com.zenvitec.buzzad.benefit.pop.potto.PottoBallView of the Pop SDK (absent): one lottery ball.
package com.zenvitec.buzzad.benefit.pop.potto

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class PottoBallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    sealed class PottoBallStatus {
        class Active(val number: String) : PottoBallStatus()
        class Disabled(val number: String) : PottoBallStatus()
        object Pending : PottoBallStatus()
    }

    var status: PottoBallStatus = PottoBallStatus.Pending
        set(value) {
            field = value
            text = when (value) {
                is PottoBallStatus.Active -> value.number
                is PottoBallStatus.Disabled -> value.number
                PottoBallStatus.Pending -> "?"
            }
            isEnabled = value !is PottoBallStatus.Disabled
        }
}
