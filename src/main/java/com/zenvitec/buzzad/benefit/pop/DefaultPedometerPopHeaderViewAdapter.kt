/*
 * Builds the pedometer section of the pop feed header and keeps it in step with pedometer events.
 * createView inflates the outer header, then bindPedometerHeader either hides the pedometer
 * container or, in PEDOMETER_POP mode, inflates the inner header. In that mode it caches the inner
 * views in the lateinit fields, fills them from pedometerPopIconParams and applies the styling
 * from buildPopHeaderConfig. The listener from getPopPedometerHeaderEventListener then routes step
 * and milestone events into updatePedometerStat, which rewrites the cached views. Those fields are
 * assigned only in pedometer mode, so updatePedometerStat works only after createView has run in
 * that mode; otherwise reading them throws.
 */
package com.zenvitec.buzzad.benefit.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zenvitec.buzzad.benefit.pop.pedometer.BuzzAdPopPedometer
import com.zenvitec.buzzresource.BuzzCircleProgressView
import com.zenvitec.pedometer.model.Milestone

/**
 * 팝의 만보기 헤더에 대한 기본 동작을 정의하는 Adapter 클래스입니다.
 * 기본 동작을 추가/변경하고 싶은 경우 원하는 기능만 오버라이드 해서 확장하여 사용하면 됩니다.
 *
 * 프로젝트내에 `res/layout/bz_view_pop_pedometer_feed_header` 레이아웃 파일을 정의하면 기본 레이아웃을 재정의할 수 있습니다.
 *
 */

open class DefaultPedometerPopHeaderViewAdapter : PedometerPopHeaderViewAdapter() {
    /**
     * Called on each applyPopHeaderConfig run, and the default keeps every Builder default, so a
     * subclass overrides this to change colors, icons and texts without touching the layout code.
     */
    open fun buildPopHeaderConfig(context: Context): PedometerPopHeaderConfig = PedometerPopHeaderConfig.Builder(context).build()

    /**
     * View references cached by bindPedometerHeader and later rewritten by updatePedometerStat and
     * applyPopHeaderConfig; they stay unassigned outside PEDOMETER_POP mode.
     */
    private lateinit var layoutSteps: ViewGroup
    private lateinit var pedometerStepCountDescription: TextView
    private lateinit var textStepCount: TextView
    private lateinit var pedometerInProgressDescription: TextView
    private lateinit var pedometerRewardableDescription: TextView
    private lateinit var buzzCircleProgressView: BuzzCircleProgressView
    private lateinit var buzzCircleProgressViewIcon: ImageView
    private lateinit var pedometerInProgressDescriptionIcon: ImageView
    private lateinit var pedometerDashboardBoundary: ImageView

    private lateinit var pedometerDescription: ViewGroup
    private lateinit var pedometerInProgress: ViewGroup
    private lateinit var pedometerRewardable: ViewGroup

    private fun bindPedometerHeader(context: Context, parent: ViewGroup, view: View) {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching so its views can be looked up first; it is added to
        // pedometerLayout only after every field is assigned.
        val popHeaderView = inflater.inflate(R.layout.bz_pop_view_pedometer_pop_header_view, parent, false)

        val pedometerLayout = view.findViewById<ViewGroup>(R.id.pedometerLayout)

        if (popConfig.popMode == PopConfig.PopMode.PEDOMETER_POP) {
            pedometerLayout.visibility = View.VISIBLE

            layoutSteps = popHeaderView.findViewById(R.id.layoutSteps)
            layoutSteps.setOnClickListener { navigateToPedometerHistory() }
            pedometerStepCountDescription = popHeaderView.findViewById(R.id.pedometerStepCountDescription)
            textStepCount = popHeaderView.findViewById(R.id.textStepCount)
            // Initial value from the pedometer itself; updatePedometerStat below overwrites it
            // right away with pedometerPopIconParams.step.
            textStepCount.text = BuzzAdPopPedometer.getStepCount().toString()

            buzzCircleProgressView = popHeaderView.findViewById(R.id.buzzCircleProgressView)
            // The maximum is read once here, so later changes to maxProgress do not rescale the
            // chart, while the progress itself is refreshed by updatePedometerStat.
            buzzCircleProgressView.setProgressSettings(0, pedometerPopIconParams.maxProgress)
            buzzCircleProgressView.setProgress(pedometerPopIconParams.progress)
            buzzCircleProgressViewIcon = popHeaderView.findViewById(R.id.buzzCircleProgressViewIcon)
            pedometerInProgressDescriptionIcon = popHeaderView.findViewById(R.id.pedometerInProgressDescriptionIcon)

            pedometerDescription = popHeaderView.findViewById(R.id.pedometerDescription)
            pedometerDescription.setOnClickListener { navigateToPedometer() }

            pedometerInProgress = popHeaderView.findViewById(R.id.pedometerInProgress)
            pedometerRewardable = popHeaderView.findViewById(R.id.pedometerRewardable)

            pedometerInProgressDescription = popHeaderView.findViewById(R.id.pedometerInProgressDescription)
            pedometerRewardableDescription = popHeaderView.findViewById(R.id.pedometerRewardableDescription)
            pedometerDashboardBoundary = popHeaderView.findViewById(R.id.pedometerDashboardBoundary)

            pedometerLayout.addView(popHeaderView)
            // Sets which description group is visible and the step text from the current params;
            // applyPopHeaderConfig then sets texts and icons but never visibility.
            updatePedometerStat()

            applyPopHeaderConfig(view)
        } else {
            pedometerLayout.visibility = View.GONE
        }
    }

    override fun createView(context: Context, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.bz_view_pop_pedometer_feed_header, parent, false)
        bindPedometerHeader(context, parent, view)
        return view
    }

    /**
     * Repeats the mode check, so calling it outside pedometer mode does nothing instead of
     * touching unassigned fields.
     */
    private fun applyPopHeaderConfig(view: View) {
        if (popConfig.popMode == PopConfig.PopMode.PEDOMETER_POP) {
            val popHeaderConfig = buildPopHeaderConfig(view.context)
            pedometerStepCountDescription.text = popHeaderConfig.stepCountDescription
            buzzCircleProgressView.setProgressColor(popHeaderConfig.progressChartColor, popHeaderConfig.progressChartGuideColor)
            buzzCircleProgressViewIcon.setImageResource(popHeaderConfig.progressIconResId)
            pedometerInProgressDescriptionIcon.setImageResource(popHeaderConfig.descriptionIconResId)
            pedometerInProgressDescription.text = popHeaderConfig.inProgressDescription
            pedometerRewardableDescription.text = popHeaderConfig.rewardableDescription
            pedometerDashboardBoundary.setImageResource(popHeaderConfig.dashboardBoundaryImageResId)
        }
    }

    /**
     * Each event, whatever its step or milestone payload, triggers a full refresh from
     * pedometerPopIconParams; the arguments themselves are ignored.
     */
    override fun getPopPedometerHeaderEventListener(): PopPedometerHeaderEventListener =
        object : PopPedometerHeaderEventListener {
            override fun onStepChanged(step: Long) {
                updatePedometerStat()
            }

            override fun onMilestoneReached(milestones: List<Milestone>) {
                updatePedometerStat()
            }

            override fun onMilestoneUpdated(milestones: List<Milestone>) {
                updatePedometerStat()
            }
        }

    /**
     * Exactly one of the two description groups is shown, e.g. isRewardable true hides
     * pedometerInProgress and shows pedometerRewardable; progress and step text are then copied
     * from the same params.
     */
    fun updatePedometerStat() {
        if (pedometerPopIconParams.isRewardable) {
            pedometerInProgress.visibility = View.GONE
            pedometerRewardable.visibility = View.VISIBLE
        } else {
            pedometerInProgress.visibility = View.VISIBLE
            pedometerRewardable.visibility = View.GONE
        }
        buzzCircleProgressView.setProgress(pedometerPopIconParams.progress)
        textStepCount.text = pedometerPopIconParams.step.toString()
    }
}
