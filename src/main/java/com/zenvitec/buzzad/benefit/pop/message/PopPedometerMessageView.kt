/*
 * Base pedometer message view that caches the latest step count and milestones, so countdown
 * refreshes through updateView(remainSeconds) redraw with them.
 */
package com.zenvitec.buzzad.benefit.pop.message

import android.content.Context
import com.zenvitec.pedometer.model.Milestone

abstract class PopPedometerMessageView(context: Context) : PopMessageView(context) {
  protected var currentStep: Long = 0
  protected var targetMilestone: Milestone? = null
  protected var rewardableMilestone: Milestone? = null

  fun setPedometerInfo(currentStep: Long, targetMilestone: Milestone?, rewardableMilestone: Milestone?) {
    this.currentStep = currentStep
    this.targetMilestone = targetMilestone
    this.rewardableMilestone = rewardableMilestone
    // Draws at once with the full duration. Countdown updates made before this call use step 0 and
    // null milestones.
    updateView(currentStep, targetMilestone, rewardableMilestone, getDurationInSeconds())
  }

  override fun updateView(remainSeconds: Int) {
    updateView(currentStep, targetMilestone, rewardableMilestone, remainSeconds)
  }

  abstract fun updateView(currentStep: Long, targetMilestone: Milestone?, rewardableMilestone: Milestone?, remainSeconds: Int)
}
