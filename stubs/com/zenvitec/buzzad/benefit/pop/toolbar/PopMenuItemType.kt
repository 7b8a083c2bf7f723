// Stand-in for com.zenvitec.buzzad.benefit.pop.toolbar.PopMenuItemType of the Pop SDK (absent): the pop toolbar's entries.
package com.zenvitec.buzzad.benefit.pop.toolbar

enum class PopMenuItemType { Potto, Pedometer, Roulette }
