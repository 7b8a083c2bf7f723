/*
 * Holds the colors, icons and texts that style the pedometer pop header, as read by
 * applyPopHeaderConfig. The constructor is private, so instances come only from Builder, which
 * resolves defaults from resources when it is created and lets callers override single values
 * through chained methods before build copies them into the immutable config. Being a data class
 * whose only constructor parameter is context, two Builders compare equal by context alone,
 * whatever values were set on them.
 */
package com.zenvitec.buzzad.benefit.pop

import android.content.Context

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * 팝 만보기 진행률에 대한 설정값들을 정의하는 클래스입니다.
 */
class PedometerPopHeaderConfig private constructor(
    val progressChartColor: Int,
    val progressChartGuideColor: Int,
    @DrawableRes val progressIconResId: Int,
    @DrawableRes val descriptionIconResId: Int,
    @DrawableRes val dashboardBoundaryImageResId: Int,
    val stepCountDescription: String,
    val inProgressDescription: String,
    val rewardableDescription: String
) {

    /**
     * [PedometerPopHeaderConfig] 빌더 클래스입니다.
     *
     */
    data class Builder(val context: Context) {
        var progressChartColor: Int = ContextCompat.getColor(context, R.color.bz_circle_progress_view_progress)
            private set
        var progressChartGuideColor: Int = ContextCompat.getColor(context, R.color.bz_circle_progress_view_guide)
            private set
        @DrawableRes var progressIconResId: Int = R.drawable.bz_pop_ic_pedometer_stat
            private set
        @DrawableRes var descriptionIconResId: Int = R.drawable.bz_pop_ic_pedometer_run
            private set
        /**
         * build passes this on under the name dashboardBoundaryImageResId.
         */
        @DrawableRes var boundaryImageResId: Int = 0
            private set
        /**
         * Texts are read from string resources through the Builder's context once, when the
         * Builder is created, so they follow that context's configuration.
         */
        var stepCountDescription: String = context.getString(R.string.pop_pedometer_dashboard_today_steps)
            private set
        var inProgressDescription: String = context.getString(R.string.pop_pedometer_dashboard_inprogress_description)
            private set
        var rewardableDescription: String = context.getString(R.string.pop_pedometer_dashboard_rewardable_description)
            private set

        /**
         * Each setter assigns one value and returns this Builder via apply, so calls chain, e.g.
         * Builder(context).progressChartColor(Color.RED).build() changes only the chart color.
         */
        fun progressChartColor(@ColorInt pedometerDashboardProgressChartColor: Int) = apply { progressChartColor = pedometerDashboardProgressChartColor }
        fun progressChartGuideColor(@ColorInt pedometerDashboardProgressChartGuideColor: Int) = apply { progressChartGuideColor = pedometerDashboardProgressChartGuideColor }
        fun progressIconResId(@DrawableRes progressIconResId: Int) = apply { this.progressIconResId = progressIconResId }
        fun descriptionIconResId(@DrawableRes descriptionIconResId: Int) = apply { this.descriptionIconResId = descriptionIconResId }
        fun boundaryImageResId(@DrawableRes boundaryImageResId: Int) = apply { this.boundaryImageResId = boundaryImageResId }
        fun stepCountDescription(stepCountDescription: String) = apply { this.stepCountDescription = stepCountDescription }
        fun inProgressDescription(inProgressDescription: String) = apply { this.inProgressDescription = inProgressDescription }
        fun rewardableDescription(rewardableDescription: String) = apply { this.rewardableDescription = rewardableDescription }

        /**
         * [PedometerPopHeaderConfig]를 생성합니다.
         */
        fun build() = PedometerPopHeaderConfig(
            progressChartColor = progressChartColor,
            progressChartGuideColor = progressChartGuideColor,
            progressIconResId = progressIconResId,
            descriptionIconResId = descriptionIconResId,
            dashboardBoundaryImageResId = boundaryImageResId,
            stepCountDescription = stepCountDescription,
            inProgressDescription = inProgressDescription,
            rewardableDescription = rewardableDescription
        )
    }
}
