// Stand-in for com.zenvitec.buzzad.benefit.pop.eventbus.PedometerStepEvent (Pop SDK event, absent).
package com.zenvitec.buzzad.benefit.pop.eventbus

class PedometerStepEvent(val count: Long)
