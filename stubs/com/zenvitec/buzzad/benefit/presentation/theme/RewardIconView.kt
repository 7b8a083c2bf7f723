// Stand-in for com.zenvitec.buzzad.benefit.presentation.theme.RewardIconView of the com.zenvitec SDK (absent): the reward icon image.
package com.zenvitec.buzzad.benefit.presentation.theme

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RewardIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
