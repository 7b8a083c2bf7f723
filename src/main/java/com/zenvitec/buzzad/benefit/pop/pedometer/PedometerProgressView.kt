/*
 * Shows a circular step counter for one milestone and switches its labels among three states.
 * Setting milestone copies its step target into maxCount, whose setter writes the target label and
 * the circle's 0-to-max range, and then calls refreshProgress; setting count also calls
 * refreshProgress. refreshProgress picks the state from the milestone's reached and rewarded flags
 * and toggles the target label and reward icon. It then hands the state to applyState for the
 * texts and layout visibility, and finally pushes count into the circle. The color, icon and
 * background setters write straight to child views, and refreshProgress does not touch those
 * properties, so they last across later refreshes.
 */
package com.zenvitec.buzzad.benefit.pop.pedometer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.buzzad.benefit.presentation.theme.RewardIconView
import com.zenvitec.buzzresource.BuzzCircleProgressView
import com.zenvitec.pedometer.model.Milestone

class PedometerProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * The state shown is chosen only from the milestone's reached and rewarded flags, never by
     * comparing count with the target.
     */
    enum class ProgressState {
        IN_PROGRESS,
        REWARD_AVAILABLE,
        COMPLETED,
        ;
    }

    /**
     * Assigning a milestone first sets maxCount, which updates the target label and circle range,
     * and only then refreshes, so the circle has its new range when count is applied. A null
     * milestone gives a target of 0 and the in-progress state.
     */
    var milestone: Milestone? = null
        set(value) {
            field = value
            maxCount = value?.step?.toInt() ?: 0
            refreshProgress()
        }
    /**
     * Its initializer skips the setter, so no child view is looked up before the layout is
     * inflated in init. The label and range are first written when milestone is assigned.
     */
    private var maxCount = 0
        set(value) {
            field = value
            updateMaxProgress()
        }
    /**
     * Each assignment redraws fully via refreshProgress, even when the milestone is unchanged.
     */
    var count: Int = 0
        set(value) {
            field = value
            refreshProgress()
        }
    /**
     * Records the state last passed to applyState; assigning it from outside changes no view.
     */
    var state = ProgressState.IN_PROGRESS

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        inflater?.inflate(R.layout.benefit_pop_pedometer_progress_view, this)

        // Runs after inflation, so the initial null milestone shows the in-progress layout with
        // progress 0.
        refreshProgress()
    }

    private fun updateMaxProgress() {
        val textMaxProgress: TextView = findViewById(R.id.textMaxProgress)
        textMaxProgress.text = maxCount.toString()

        val circleProgressView: BuzzCircleProgressView = findViewById(R.id.circleProgressView)
        circleProgressView.setProgressSettings(0, maxCount)
    }

    /**
     * Rewrites both status texts and resets the two layouts to the non-completed arrangement
     * before branching, so each call starts from the same base whatever the previous state was. In
     * every branch exactly one of textCompleted, textInProgress and textRewardAvailable stays
     * visible.
     */
    private fun applyState(progressState: ProgressState) {
        // With a milestone worth 50 points this reads "+50 " followed by the in-progress string;
        // with no milestone the number is 0.
        val textMilestoneInProgress =
            "+${milestone?.point ?: 0} ${context.getString(R.string.pop_pedometer_milestone_todo)}"
        val textMilestoneReward =
            "+${milestone?.point ?: 0} ${context.getString(R.string.pop_pedometer_milestone_success)}"

        val textInProgress: TextView = findViewById(R.id.textInProgress)
        textInProgress.text = textMilestoneInProgress

        val textRewardAvailable: TextView = findViewById(R.id.textRewardAvailable)
        textRewardAvailable.text = textMilestoneReward

        findViewById<RelativeLayout>(R.id.layoutCompleted).visibility = GONE
        findViewById<RelativeLayout>(R.id.layoutCircleProgressView).visibility = VISIBLE

        when (progressState) {
            ProgressState.IN_PROGRESS -> {
                val textCompleted: TextView = findViewById(R.id.textCompleted)
                textCompleted.visibility = GONE

                val textInProgressView: TextView = findViewById(R.id.textInProgress)
                textInProgressView.visibility = VISIBLE

                val textRewardAvailableView: TextView = findViewById(R.id.textRewardAvailable)
                textRewardAvailableView.visibility = GONE
            }

            ProgressState.REWARD_AVAILABLE -> {
                val textCompleted: TextView = findViewById(R.id.textCompleted)
                textCompleted.visibility = GONE

                val textInProgressView: TextView = findViewById(R.id.textInProgress)
                textInProgressView.visibility = GONE

                val textRewardAvailableView: TextView = findViewById(R.id.textRewardAvailable)
                textRewardAvailableView.visibility = VISIBLE
            }

            ProgressState.COMPLETED -> {
                // Only this branch shows layoutCompleted and hides layoutCircleProgressView.
                val layoutCompleted: RelativeLayout = findViewById(R.id.layoutCompleted)
                layoutCompleted.visibility = VISIBLE

                val layoutCircleProgressView: RelativeLayout =
                    findViewById(R.id.layoutCircleProgressView)
                layoutCircleProgressView.visibility = GONE

                val textCompleted: TextView = findViewById(R.id.textCompleted)
                textCompleted.visibility = VISIBLE

                val textInProgressView: TextView = findViewById(R.id.textInProgress)
                textInProgressView.visibility = GONE

                val textRewardAvailableView: TextView = findViewById(R.id.textRewardAvailable)
                textRewardAvailableView.visibility = GONE
            }
        }

        // Set last, after all views reflect the new state.
        state = progressState
    }

    fun refreshProgress() {
        // A local copy lets the code below use milestone without null checks, since the property
        // has a custom setter and cannot be smart cast.
        val milestone = milestone

        // A null milestone does not equal true, so it falls to the in-progress branch.
        if (milestone?.reached == true) {
            if (milestone.rewarded) {
                // This branch leaves the target label and reward icon visibility as they were;
                // applyState hides the circle layout instead.
                applyState(ProgressState.COMPLETED)
            } else {
                // A reached but unrewarded milestone swaps the target number for the reward icon.
                val textMaxProgress: TextView = findViewById(R.id.textMaxProgress)
                textMaxProgress.visibility = GONE

                val imageViewPointAvailable: RewardIconView =
                    findViewById(R.id.imageViewPointAvailable)
                imageViewPointAvailable.visibility = VISIBLE

                applyState(ProgressState.REWARD_AVAILABLE)
            }
        } else {
            val textMaxProgress: TextView = findViewById(R.id.textMaxProgress)
            textMaxProgress.visibility = VISIBLE

            val imageViewPointAvailable: RewardIconView = findViewById(R.id.imageViewPointAvailable)
            imageViewPointAvailable.visibility = GONE

            applyState(ProgressState.IN_PROGRESS)
        }

        // Applied in every state, with the range taken from maxCount: a count of 3000 against a
        // 5000-step milestone fills three fifths of the circle.
        val circleProgressView: BuzzCircleProgressView = findViewById(R.id.circleProgressView)
        circleProgressView.progress = count
    }

    /**
     * Sets the image of the reward icon, which refreshProgress shows only while the milestone is
     * reached and not yet rewarded.
     */
    fun setMilestoneRewardIcon(@DrawableRes milestoneRewardIcon: Int) {
        val imageViewPointAvailable: RewardIconView = findViewById(R.id.imageViewPointAvailable)
        imageViewPointAvailable.setImageResource(milestoneRewardIcon)
    }

    fun setProgressColor(
        @ColorInt colorProgress: Int,
        @ColorInt colorProgressGuide: Int
    ) {
        val circleProgressView: BuzzCircleProgressView = findViewById(R.id.circleProgressView)
        circleProgressView.setProgressColor(colorProgress, colorProgressGuide)
    }

    /**
     * Only restyles the reward text; its visibility still follows refreshProgress.
     */
    fun setRewardAvailableBackground(@DrawableRes rewardAvailableBackground: Int) {
        val textRewardAvailable: TextView = findViewById(R.id.textRewardAvailable)
        textRewardAvailable.setBackgroundResource(rewardAvailableBackground)
    }

    fun setRewardAvailableTextColor(@ColorInt colorRewardAvailableText: Int) {
        val textRewardAvailable: TextView = findViewById(R.id.textRewardAvailable)
        textRewardAvailable.setTextColor(colorRewardAvailableText)
    }
}
