// Stand-in for com.zenvitec.buzzad.benefit.pop.eventbus.PopControlServiceShowNotification (Pop SDK event, absent).
package com.zenvitec.buzzad.benefit.pop.eventbus

class PopControlServiceShowNotification
