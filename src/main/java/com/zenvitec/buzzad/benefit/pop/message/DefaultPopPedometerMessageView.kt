/*
 * Default pedometer preview view whose title shows the point reward when a milestone is ready to
 * reward and otherwise shows the steps left to the target. The description shows the remaining
 * seconds.
 */
package com.zenvitec.buzzad.benefit.pop.message

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.pedometer.model.Milestone

internal open class DefaultPopPedometerMessageView(context: Context) : PopPedometerMessageView(context) {
  private val titleView: TextView
  private val descriptionView: TextView

  init {
    LayoutInflater.from(context).inflate(R.layout.bz_view_custom_pedometer_preview_message, this)
    titleView = findViewById(R.id.textTitle)
    descriptionView = findViewById(R.id.textDescription)
  }

  override fun getMessage(): String {
    return titleView.text.toString()
  }

  override fun updateView(currentStep: Long, targetMilestone: Milestone?, rewardableMilestone: Milestone?, remainSeconds: Int) {
    if (rewardableMilestone != null) {
      val point = rewardableMilestone.point
      titleView.text =
          context.getString(R.string.pop_pedometer_preview_done, point.toString())
    } else if (targetMilestone != null && currentStep < targetMilestone.step) {
      titleView.text =
          context.getString(R.string.pop_pedometer_preview_todo,
              (targetMilestone.step - currentStep).toString())
    }
    descriptionView.text = context.getString(R.string.bz_pop_message_view_description, remainSeconds)
  }

  override fun getDurationInSeconds(): Int {
    return 5
  }
}
