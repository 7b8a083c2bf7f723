// Stand-in for the com.zenvitec SDK's push schedule entry (absent): one notification text for an hour of the day.
package com.zenvitec.buzzad.benefit.core.models;

import com.google.gson.annotations.SerializedName;

public class PushRemoteConfigEntry {
    private String title;
    private String description;
    private String icon;
    @SerializedName("schedule_hour_minute")
    private String scheduleHourMinute;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    /** The hour of "HH:mm", or -1 when it is missing or unreadable. */
    public int getHour() {
        try {
            return Integer.parseInt(scheduleHourMinute.split(":")[0].trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    @Override
    public String toString() {
        return "PushRemoteConfigEntry{" + scheduleHourMinute + " " + title + "}";
    }
}
