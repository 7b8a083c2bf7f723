// Stand-in for com.zenvitec.buzzad.benefit.pop.eventbus.PopPermissionGrantEvent (Pop SDK event, absent): the overlay permission was granted; showFeed opens the feed too.
package com.zenvitec.buzzad.benefit.pop.eventbus

class PopPermissionGrantEvent(val showFeed: Boolean)
