// Stand-in for com.zenvitec.buzzad.benefit.pop.pedometer.BuzzAdPopPedometer of the Pop SDK (absent): the pedometer's state.
package com.zenvitec.buzzad.benefit.pop.pedometer;

import com.zenvitec.buzzad.benefit.pop.eventbus.PedometerStepEvent;
import com.zenvitec.lib.rxbus.RxBus;
import com.zenvitec.pedometer.model.Milestone;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Kotlin callers read both the fields (isActivated, stepCount, milestones, ...) and the methods,
 * so each value is a public static field with a method of the same name beside it. The pedometer
 * library (absent) would feed today's steps through onStep; milestones are reached at their step
 * count, and each day's last count is kept for the history.
 */
public final class BuzzAdPopPedometer {
    public static boolean isActivated;
    public static boolean isPedometerInitialized;
    public static long stepCount;
    public static List<Milestone> milestones = Collections.emptyList();
    /** The first milestone not reached yet, or null. */
    public static Milestone targetMilestone;
    /** The first milestone reached but not rewarded, or null. */
    public static Milestone rewardableMilestone;
    private static final Map<Long, Long> dailySteps = new HashMap<>();

    private BuzzAdPopPedometer() {
    }

    public static boolean isActivated() {
        return isActivated;
    }

    public static boolean isPedometerInitialized() {
        return isPedometerInitialized;
    }

    public static long getStepCount() {
        return stepCount;
    }

    /** Starts counting with these milestones (the reached flags follow the step count). */
    public static void initialize(List<Milestone> newMilestones) {
        isPedometerInitialized = true;
        milestones = newMilestones;
        update();
    }

    public static void setActivated(boolean activated) {
        isActivated = activated;
    }

    /** A step count from the pedometer library, published as a PedometerStepEvent. */
    public static void onStep(long count) {
        stepCount = count;
        dailySteps.put(today(), count);
        update();
        RxBus.INSTANCE.publish(new PedometerStepEvent(count));
    }

    /** The step counts of the last days, oldest first and today last; 0 for a day without steps. */
    public static List<Long> getStepHistory(int days) {
        long today = today();
        List<Long> history = new ArrayList<>();
        for (long day = today - days + 1; day <= today; day++) {
            Long steps = dailySteps.get(day);
            history.add(steps == null ? 0L : steps);
        }
        return history;
    }

    private static long today() {
        long now = System.currentTimeMillis();
        return TimeUnit.MILLISECONDS.toDays(now + TimeZone.getDefault().getOffset(now));
    }

    /** Marks a reached milestone as rewarded. */
    public static void onRewarded(Milestone milestone) {
        List<Milestone> updated = new ArrayList<>();
        for (Milestone m : milestones) {
            updated.add(m.getStep() == milestone.getStep() && m.getReached() ? new Milestone(m.getStep(), m.getPoint(), true, true) : m);
        }
        milestones = updated;
        update();
    }

    private static void update() {
        List<Milestone> updated = new ArrayList<>();
        targetMilestone = null;
        rewardableMilestone = null;
        for (Milestone m : milestones) {
            Milestone current = new Milestone(m.getStep(), m.getPoint(), stepCount >= m.getStep(), m.getRewarded());
            updated.add(current);
            if (!current.getReached() && targetMilestone == null) {
                targetMilestone = current;
            }
            if (current.getReached() && !current.getRewarded() && rewardableMilestone == null) {
                rewardableMilestone = current;
            }
        }
        milestones = updated;
    }
}
