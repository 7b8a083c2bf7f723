// Stand-in for com.zenvitec.buzzad.benefit.pop.pedometer.PedometerConfig of the Pop SDK (absent): the pedometer screens' settings, built by Builder.
package com.zenvitec.buzzad.benefit.pop.pedometer;

import com.zenvitec.buzzad.benefit.pop.R;
import com.zenvitec.buzzad.benefit.pop.message.DefaultPopPedometerMessageView;
import com.zenvitec.buzzad.benefit.pop.message.PopPedometerMessageView;

public class PedometerConfig {
    private final String tutorialUrl;
    private final int stepHistoryPrimaryColor;
    private final String toolbarTitle;
    private final int introImageResId;
    private final String introTitle;
    private final String introDescription;
    private final int switchThumbActiveColor;
    private final int switchThumbInactiveColor;
    private final int switchTrackInactiveColor;
    private final int milestoneProgressColor;
    private final int milestoneProgressGuideColor;
    private final int milestoneRewardIconResId;
    private final int rewardAvailableTextColor;
    private final int rewardAvailableBackgroundResId;
    private final int bottomSheetImageResId;
    private final String bottomSheetSuccessString;
    private final String bottomSheetInProgressString;
    private final String pedometerIntroUnitId;
    private final Class<? extends PopPedometerMessageView> pedometerMessageViewClass;
    private final float pedometerMessageViewVisibleThreshold;
    private final int popIconBackgroundColor;
    private final int popIconRewardIconResId;

    private PedometerConfig(Builder builder) {
        tutorialUrl = builder.tutorialUrl;
        stepHistoryPrimaryColor = builder.stepHistoryPrimaryColor;
        toolbarTitle = builder.toolbarTitle;
        introImageResId = builder.introImageResId;
        introTitle = builder.introTitle;
        introDescription = builder.introDescription;
        switchThumbActiveColor = builder.switchThumbActiveColor;
        switchThumbInactiveColor = builder.switchThumbInactiveColor;
        switchTrackInactiveColor = builder.switchTrackInactiveColor;
        milestoneProgressColor = builder.milestoneProgressColor;
        milestoneProgressGuideColor = builder.milestoneProgressGuideColor;
        milestoneRewardIconResId = builder.milestoneRewardIconResId;
        rewardAvailableTextColor = builder.rewardAvailableTextColor;
        rewardAvailableBackgroundResId = builder.rewardAvailableBackgroundResId;
        bottomSheetImageResId = builder.bottomSheetImageResId;
        bottomSheetSuccessString = builder.bottomSheetSuccessString;
        bottomSheetInProgressString = builder.bottomSheetInProgressString;
        pedometerIntroUnitId = builder.pedometerIntroUnitId;
        pedometerMessageViewClass = builder.pedometerMessageViewClass;
        pedometerMessageViewVisibleThreshold = builder.pedometerMessageViewVisibleThreshold;
        popIconBackgroundColor = builder.popIconBackgroundColor;
        popIconRewardIconResId = builder.popIconRewardIconResId;
    }

    public String getTutorialUrl() {
        return tutorialUrl;
    }

    public int getStepHistoryPrimaryColor() {
        return stepHistoryPrimaryColor;
    }

    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public int getIntroImageResId() {
        return introImageResId;
    }

    public String getIntroTitle() {
        return introTitle;
    }

    public String getIntroDescription() {
        return introDescription;
    }

    public int getSwitchThumbActiveColor() {
        return switchThumbActiveColor;
    }

    public int getSwitchThumbInactiveColor() {
        return switchThumbInactiveColor;
    }

    public int getSwitchTrackInactiveColor() {
        return switchTrackInactiveColor;
    }

    public int getMilestoneProgressColor() {
        return milestoneProgressColor;
    }

    public int getMilestoneProgressGuideColor() {
        return milestoneProgressGuideColor;
    }

    public int getMilestoneRewardIconResId() {
        return milestoneRewardIconResId;
    }

    public int getRewardAvailableTextColor() {
        return rewardAvailableTextColor;
    }

    public int getRewardAvailableBackgroundResId() {
        return rewardAvailableBackgroundResId;
    }

    public int getBottomSheetImageResId() {
        return bottomSheetImageResId;
    }

    public String getBottomSheetSuccessString() {
        return bottomSheetSuccessString;
    }

    public String getBottomSheetInProgressString() {
        return bottomSheetInProgressString;
    }

    public String getPedometerIntroUnitId() {
        return pedometerIntroUnitId;
    }

    public Class<? extends PopPedometerMessageView> getPedometerMessageViewClass() {
        return pedometerMessageViewClass;
    }

    public float getPedometerMessageViewVisibleThreshold() {
        return pedometerMessageViewVisibleThreshold;
    }

    public int getPopIconBackgroundColor() {
        return popIconBackgroundColor;
    }

    public int getPopIconRewardIconResId() {
        return popIconRewardIconResId;
    }

    public static class Builder {
        private String tutorialUrl = null;
        private int stepHistoryPrimaryColor = (int) 0xFF4A7BF7;
        private String toolbarTitle = "Pedometer";
        private int introImageResId = R.drawable.bz_pop_ic_pedometer_run;
        private String introTitle = "Walk and earn points";
        private String introDescription = "Turn on the pedometer to collect milestone rewards.";
        private int switchThumbActiveColor = (int) 0xFF4A7BF7;
        private int switchThumbInactiveColor = (int) 0xFFBDBDBD;
        private int switchTrackInactiveColor = (int) 0xFFE0E0E0;
        private int milestoneProgressColor = (int) 0xFF4A7BF7;
        private int milestoneProgressGuideColor = (int) 0xFFE0E0E0;
        private int milestoneRewardIconResId = R.drawable.bz_ic_checked_circle;
        private int rewardAvailableTextColor = (int) 0xFFFFFFFF;
        private int rewardAvailableBackgroundResId = R.drawable.bz_ic_checked_circle;
        private int bottomSheetImageResId = R.drawable.bz_pop_ic_pedometer_stat;
        private String bottomSheetSuccessString = "You earned %s points";
        private String bottomSheetInProgressString = "%s more steps to go";
        private String pedometerIntroUnitId = null;
        private Class<? extends PopPedometerMessageView> pedometerMessageViewClass = DefaultPopPedometerMessageView.class;
        private float pedometerMessageViewVisibleThreshold = 80f;
        private int popIconBackgroundColor = (int) 0xFF4A7BF7;
        private int popIconRewardIconResId = R.drawable.bz_ic_checked_circle;

        public Builder tutorialUrl(String tutorialUrl) {
            this.tutorialUrl = tutorialUrl;
            return this;
        }

        public Builder stepHistoryPrimaryColor(int stepHistoryPrimaryColor) {
            this.stepHistoryPrimaryColor = stepHistoryPrimaryColor;
            return this;
        }

        public Builder toolbarTitle(String toolbarTitle) {
            this.toolbarTitle = toolbarTitle;
            return this;
        }

        public Builder introImageResId(int introImageResId) {
            this.introImageResId = introImageResId;
            return this;
        }

        public Builder introTitle(String introTitle) {
            this.introTitle = introTitle;
            return this;
        }

        public Builder introDescription(String introDescription) {
            this.introDescription = introDescription;
            return this;
        }

        public Builder switchThumbActiveColor(int switchThumbActiveColor) {
            this.switchThumbActiveColor = switchThumbActiveColor;
            return this;
        }

        public Builder switchThumbInactiveColor(int switchThumbInactiveColor) {
            this.switchThumbInactiveColor = switchThumbInactiveColor;
            return this;
        }

        public Builder switchTrackInactiveColor(int switchTrackInactiveColor) {
            this.switchTrackInactiveColor = switchTrackInactiveColor;
            return this;
        }

        public Builder milestoneProgressColor(int milestoneProgressColor) {
            this.milestoneProgressColor = milestoneProgressColor;
            return this;
        }

        public Builder milestoneProgressGuideColor(int milestoneProgressGuideColor) {
            this.milestoneProgressGuideColor = milestoneProgressGuideColor;
            return this;
        }

        public Builder milestoneRewardIconResId(int milestoneRewardIconResId) {
            this.milestoneRewardIconResId = milestoneRewardIconResId;
            return this;
        }

        public Builder rewardAvailableTextColor(int rewardAvailableTextColor) {
            this.rewardAvailableTextColor = rewardAvailableTextColor;
            return this;
        }

        public Builder rewardAvailableBackgroundResId(int rewardAvailableBackgroundResId) {
            this.rewardAvailableBackgroundResId = rewardAvailableBackgroundResId;
            return this;
        }

        public Builder bottomSheetImageResId(int bottomSheetImageResId) {
            this.bottomSheetImageResId = bottomSheetImageResId;
            return this;
        }

        public Builder bottomSheetSuccessString(String bottomSheetSuccessString) {
            this.bottomSheetSuccessString = bottomSheetSuccessString;
            return this;
        }

        public Builder bottomSheetInProgressString(String bottomSheetInProgressString) {
            this.bottomSheetInProgressString = bottomSheetInProgressString;
            return this;
        }

        public Builder pedometerIntroUnitId(String pedometerIntroUnitId) {
            this.pedometerIntroUnitId = pedometerIntroUnitId;
            return this;
        }

        public Builder pedometerMessageViewClass(Class<? extends PopPedometerMessageView> pedometerMessageViewClass) {
            this.pedometerMessageViewClass = pedometerMessageViewClass;
            return this;
        }

        public Builder pedometerMessageViewVisibleThreshold(float pedometerMessageViewVisibleThreshold) {
            this.pedometerMessageViewVisibleThreshold = pedometerMessageViewVisibleThreshold;
            return this;
        }

        public Builder popIconBackgroundColor(int popIconBackgroundColor) {
            this.popIconBackgroundColor = popIconBackgroundColor;
            return this;
        }

        public Builder popIconRewardIconResId(int popIconRewardIconResId) {
            this.popIconRewardIconResId = popIconRewardIconResId;
            return this;
        }

        public PedometerConfig build() {
            return new PedometerConfig(this);
        }
    }
}
