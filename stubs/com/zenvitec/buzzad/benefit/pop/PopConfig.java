// Stand-in for com.zenvitec.buzzad.benefit.pop.PopConfig of the Pop SDK (absent): the pop unit's settings, built by Builder.
package com.zenvitec.buzzad.benefit.pop;

import android.content.Context;
import com.zenvitec.buzzad.benefit.config.UnitConfig;
import com.zenvitec.buzzad.benefit.pop.feedback.DefaultPopFeedbackHandler;
import com.zenvitec.buzzad.benefit.pop.feedback.PopFeedbackHandler;
import com.zenvitec.buzzad.benefit.pop.feedutility.DefaultPopUtilityLayoutHandler;
import com.zenvitec.buzzad.benefit.pop.feedutility.PopUtilityLayoutHandler;
import com.zenvitec.buzzad.benefit.pop.message.DefaultPopAdMessageView;
import com.zenvitec.buzzad.benefit.pop.message.DefaultPopAnonymousMessageView;
import com.zenvitec.buzzad.benefit.pop.message.DefaultPopArticleMessageView;
import com.zenvitec.buzzad.benefit.pop.message.PopAdMessageView;
import com.zenvitec.buzzad.benefit.pop.message.PopAnonymousMessageView;
import com.zenvitec.buzzad.benefit.pop.message.PopArticleMessageView;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerConfig;
import com.zenvitec.buzzad.benefit.pop.potto.PottoConfig;
import com.zenvitec.buzzad.benefit.pop.toolbar.DefaultPopToolbarHolder;
import com.zenvitec.buzzad.benefit.presentation.DefaultLauncher;
import com.zenvitec.buzzad.benefit.presentation.Launcher;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;

public class PopConfig implements UnitConfig {
    public enum PopMode { DEFAULT_POP, PEDOMETER_POP }

    public enum PopIdleMode { NONE, TRANSLUCENT, INVISIBLE }

    private final String unitId;
    private final String feedUnitId;
    private final Class<? extends PopControlService> popControlServiceClass;
    private final int iconResId;
    private final int rewardReadyIconResId;
    private final int removePreviewIconResId;
    private final PopNotificationConfig popNotificationConfig;
    private final String popExitUnitId;
    private final PottoConfig pottoConfig;
    private final PopMode popMode;
    private final PedometerConfig pedometerConfig;
    private final Launcher launcher;
    private final SidePosition initialSidePosition;
    private final long idleTimeInMillis;
    private final PopIdleMode popIdleMode;
    private final Class<? extends PopMenu> popIconClass;

    private PopConfig(Builder builder) {
        unitId = builder.unitId;
        feedUnitId = builder.feedUnitId;
        popControlServiceClass = builder.popControlServiceClass;
        iconResId = builder.iconResId;
        rewardReadyIconResId = builder.rewardReadyIconResId;
        removePreviewIconResId = builder.removePreviewIconResId;
        popNotificationConfig = builder.popNotificationConfig;
        popExitUnitId = builder.popExitUnitId;
        pottoConfig = builder.pottoConfig;
        popMode = builder.popMode;
        pedometerConfig = builder.pedometerConfig;
        launcher = builder.launcher;
        initialSidePosition = builder.initialSidePosition;
        idleTimeInMillis = builder.idleTimeInMillis;
        popIdleMode = builder.popIdleMode;
        popIconClass = builder.popIconClass;
    }

    /** The pop of feedUnitId with the default icons and service; the app may name its own PopControlService subclass through the Builder. */
    public static PopConfig defaultPopConfig(Context context, String feedUnitId) {
        return new Builder(feedUnitId).feedUnitId(feedUnitId).build();
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    public Class<? extends PopControlService> getPopControlServiceClass() {
        return popControlServiceClass;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getRewardReadyIconResId() {
        return rewardReadyIconResId;
    }

    public int getRemovePreviewIconResId() {
        return removePreviewIconResId;
    }

    public PopNotificationConfig getPopNotificationConfig(Context context) {
        return popNotificationConfig != null ? popNotificationConfig : new PopNotificationConfig.Builder(context).build();
    }

    public String getPopExitUnitId() {
        return popExitUnitId;
    }

    public PottoConfig getPottoConfig() {
        return pottoConfig;
    }

    public PopMode getPopMode() {
        return popMode;
    }

    public PedometerConfig getPedometerConfig() {
        return pedometerConfig;
    }

    /** The feed shown in the pop's content activity, under the pop's toolbar (potto, pedometer, roulette), with the
     *  header of the pop's mode (the pedometer header in PEDOMETER_POP, the custom preview message otherwise). */
    public FeedConfig buildFeedConfig(Context context) {
        return new FeedConfig.Builder(context, feedUnitId).feedToolbarHolderClass(DefaultPopToolbarHolder.class)
                .feedHeaderViewAdapterClass(popMode == PopMode.PEDOMETER_POP ? DefaultPedometerPopHeaderViewAdapter.class : DefaultPopHeaderViewAdapter.class)
                .build();
    }

    public Launcher getLauncher() {
        return launcher;
    }

    public SidePosition getInitialSidePosition() {
        return initialSidePosition;
    }

    public long getIdleTimeInMillis() {
        return idleTimeInMillis;
    }

    public PopIdleMode getCurrentPopIdleMode(Context context) {
        return popIdleMode;
    }

    public Class<? extends PopMenu> getPopIconClass() {
        return popIconClass;
    }

    public Class<? extends PopAdMessageView> getPopAdMessageViewClass() {
        return DefaultPopAdMessageView.class;
    }

    public Class<? extends PopArticleMessageView> getPopArticleMessageViewClass() {
        return DefaultPopArticleMessageView.class;
    }

    public Class<? extends PopAnonymousMessageView> getPopAnonymousMessageViewClass() {
        return DefaultPopAnonymousMessageView.class;
    }

    public Class<? extends PopUtilityLayoutHandler> getPopUtilityLayoutHandlerClass() {
        return DefaultPopUtilityLayoutHandler.class;
    }

    public Class<? extends PopFeedbackHandler> getPopFeedbackHandlerClass() {
        return DefaultPopFeedbackHandler.class;
    }

    public static class Builder {
        private final String unitId;
        private String feedUnitId;
        private Class<? extends PopControlService> popControlServiceClass = DefaultPopControlService.class;
        private int iconResId = R.drawable.bz_default_pop_icon_selected;
        private int rewardReadyIconResId = R.drawable.bz_default_pop_icon_selected;
        private int removePreviewIconResId = R.drawable.bz_default_pop_icon_selected;
        private PopNotificationConfig popNotificationConfig;
        private String popExitUnitId;
        private PottoConfig pottoConfig;
        private PopMode popMode = PopMode.DEFAULT_POP;
        private PedometerConfig pedometerConfig;
        private Launcher launcher = new DefaultLauncher();
        private SidePosition initialSidePosition = new SidePosition(SidePosition.Side.RIGHT, 0.6f);
        private long idleTimeInMillis = 5000L;
        private PopIdleMode popIdleMode = PopIdleMode.TRANSLUCENT;
        private Class<? extends PopMenu> popIconClass;

        public Builder(String unitId) {
            this.unitId = unitId;
            this.feedUnitId = unitId;
        }

        public Builder feedUnitId(String feedUnitId) {
            this.feedUnitId = feedUnitId;
            return this;
        }

        public Builder popControlServiceClass(Class<? extends PopControlService> popControlServiceClass) {
            this.popControlServiceClass = popControlServiceClass;
            return this;
        }

        public Builder iconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public Builder rewardReadyIconResId(int rewardReadyIconResId) {
            this.rewardReadyIconResId = rewardReadyIconResId;
            return this;
        }

        public Builder removePreviewIconResId(int removePreviewIconResId) {
            this.removePreviewIconResId = removePreviewIconResId;
            return this;
        }

        public Builder popNotificationConfig(PopNotificationConfig popNotificationConfig) {
            this.popNotificationConfig = popNotificationConfig;
            return this;
        }

        public Builder popExitUnitId(String popExitUnitId) {
            this.popExitUnitId = popExitUnitId;
            return this;
        }

        public Builder pottoConfig(PottoConfig pottoConfig) {
            this.pottoConfig = pottoConfig;
            return this;
        }

        public Builder pedometerConfig(PedometerConfig pedometerConfig) {
            this.pedometerConfig = pedometerConfig;
            return this;
        }

        public Builder popMode(PopMode popMode) {
            this.popMode = popMode;
            return this;
        }

        public Builder launcher(Launcher launcher) {
            this.launcher = launcher;
            return this;
        }

        public Builder initialSidePosition(SidePosition initialSidePosition) {
            this.initialSidePosition = initialSidePosition;
            return this;
        }

        public Builder idleTimeInMillis(long idleTimeInMillis) {
            this.idleTimeInMillis = idleTimeInMillis;
            return this;
        }

        public Builder popIdleMode(PopIdleMode popIdleMode) {
            this.popIdleMode = popIdleMode;
            return this;
        }

        public Builder popIconClass(Class<? extends PopMenu> popIconClass) {
            this.popIconClass = popIconClass;
            return this;
        }

        public PopConfig build() {
            return new PopConfig(this);
        }
    }
}
