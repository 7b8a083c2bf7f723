// Stand-in for com.zenvitec.buzzad.benefit.pop.popmenu.ProgressPopIconParams of the Pop SDK (absent): a progress ring's values.
package com.zenvitec.buzzad.benefit.pop.popmenu

open class ProgressPopIconParams(val maxProgress: Int, val progress: Int, val isRewardable: Boolean)
