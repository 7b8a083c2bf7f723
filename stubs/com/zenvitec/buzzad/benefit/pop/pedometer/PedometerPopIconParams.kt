// Stand-in for com.zenvitec.buzzad.benefit.pop.pedometer.PedometerPopIconParams of the Pop SDK (absent): the pedometer ring's values, read when made.
package com.zenvitec.buzzad.benefit.pop.pedometer

import com.zenvitec.buzzad.benefit.pop.popmenu.ProgressPopIconParams
import com.zenvitec.pedometer.model.Milestone

/** Progress runs from the last rewarded milestone to the next unrewarded one. */
class PedometerPopIconParams private constructor(
    val pedometerConfig: PedometerConfig,
    val step: Long,
    val milestones: List<Milestone>,
    base: Long,
    target: Long
) : ProgressPopIconParams(
    (target - base).coerceAtLeast(1L).toInt(),
    (step - base).coerceIn(0L, (target - base).coerceAtLeast(1L)).toInt(),
    BuzzAdPopPedometer.rewardableMilestone != null
) {
    constructor(pedometerConfig: PedometerConfig) : this(
        pedometerConfig,
        BuzzAdPopPedometer.stepCount,
        BuzzAdPopPedometer.milestones,
        BuzzAdPopPedometer.milestones.lastOrNull { it.rewarded }?.step ?: 0L,
        BuzzAdPopPedometer.milestones.firstOrNull { !it.rewarded }?.step ?: 0L
    )
}
