// Stand-in for com.zenvitec.buzzad.benefit.pop.eventbus.PedometerMilestoneReachEvent (Pop SDK event, absent).
package com.zenvitec.buzzad.benefit.pop.eventbus

import com.zenvitec.pedometer.model.Milestone

class PedometerMilestoneReachEvent(val milestones: List<Milestone>)
