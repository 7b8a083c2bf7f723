// Stand-in for com.zenvitec.buzzad.benefit.pop.eventbus.PopControlServicePopIconState (Pop SDK event, absent).
package com.zenvitec.buzzad.benefit.pop.eventbus

class PopControlServicePopIconState(val state: PopIconState)
