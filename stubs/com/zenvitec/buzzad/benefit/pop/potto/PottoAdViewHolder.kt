// Stand-in for com.zenvitec.buzzad.benefit.pop.potto.PottoAdViewHolder of the Pop SDK (absent): the potto screen's ad, whose click spends a number.
package com.zenvitec.buzzad.benefit.pop.potto

import android.content.Context
import com.zenvitec.buzzad.benefit.pop.presentation.DefaultPopNativeAdViewHolder

class PottoAdViewHolder(context: Context) : DefaultPopNativeAdViewHolder(context)
