// Stand-in for com.zenvitec.buzzad.benefit.pop.eventbus.PedometerMilestoneUpdateEvent (Pop SDK event, absent).
package com.zenvitec.buzzad.benefit.pop.eventbus

import com.zenvitec.pedometer.model.Milestone

class PedometerMilestoneUpdateEvent(val milestones: List<Milestone>)
