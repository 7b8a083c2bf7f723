// Stand-in for com.zenvitec.buzzad.benefit.pop.toolbar.PopToolbarHolder of the Pop SDK (absent): a toolbar with badges on its entries.
package com.zenvitec.buzzad.benefit.pop.toolbar

interface PopToolbarHolder {
    fun setNotificationBadgeVisibility(type: PopMenuItemType, visible: Boolean)

    fun setCountNotificationBadgeVisibility(type: PopMenuItemType, count: Int)
}
