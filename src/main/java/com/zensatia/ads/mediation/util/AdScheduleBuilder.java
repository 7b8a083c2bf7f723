package com.zensatia.ads.mediation.util;

import com.zensatia.ads.mediation.model.AdSchedule;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a default schedule in the order the items are added.
 */
public class AdScheduleBuilder {
    private final List<AdSchedule> mSchedules = new ArrayList<AdSchedule>();

    public AdScheduleBuilder add(String name, int sec) {
        AdSchedule schedule = new AdSchedule();
        schedule.name = name;
        schedule.sec = sec;
        mSchedules.add(schedule);
        return this;
    }

    public List<AdSchedule> build() {
        return new ArrayList<AdSchedule>(mSchedules);
    }
}
