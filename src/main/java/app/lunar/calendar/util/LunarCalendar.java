package app.lunar.calendar.util;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.DangiCalendar;
import com.ibm.icu.util.GregorianCalendar;

/**
 * The Korean lunisolar calendar, worked out by ICU4J's DangiCalendar. A lunar year carries the
 * number of the solar year in which it begins (lunar 2023-01-01 is solar 2023-01-22); months run 1
 * to 12, and a leap month repeats the number of the month before it. Dates are matched through
 * their Julian day, so no time zone is involved.
 */
public final class LunarCalendar {
    /** DangiCalendar counts its extended years from 2333 BC: 4356 is 2023. */
    private static final int DANGI_YEAR_OFFSET = 2333;

    private LunarCalendar() {
    }

    public static final class SolarDate {
        public final int solarYear;
        /** 1 to 12 */
        public final int solarMonth;
        public final int solarDay;

        SolarDate(int solarYear, int solarMonth, int solarDay) {
            this.solarYear = solarYear;
            this.solarMonth = solarMonth;
            this.solarDay = solarDay;
        }
    }

    public static final class LunarDate {
        public final int lunarYear;
        /** 1 to 12 */
        public final int lunarMonth;
        public final int lunarDay;
        public final boolean isLeapMonth;

        LunarDate(int lunarYear, int lunarMonth, int lunarDay, boolean isLeapMonth) {
            this.lunarYear = lunarYear;
            this.lunarMonth = lunarMonth;
            this.lunarDay = lunarDay;
            this.isLeapMonth = isLeapMonth;
        }
    }

    /**
     * The calendar set to the given lunar date; throws IllegalArgumentException when that date does
     * not exist (a leap flag on a month that is not the year's leap month, day 30 of a 29-day
     * month).
     */
    private static DangiCalendar lunar(int year, int month, int day, boolean leapMonth) {
        DangiCalendar cal = new DangiCalendar();
        cal.clear();
        cal.set(Calendar.EXTENDED_YEAR, year + DANGI_YEAR_OFFSET);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.IS_LEAP_MONTH, leapMonth ? 1 : 0);
        cal.set(Calendar.DAY_OF_MONTH, day);
        if (cal.get(Calendar.EXTENDED_YEAR) != year + DANGI_YEAR_OFFSET
                || cal.get(Calendar.MONTH) != month - 1
                || cal.get(Calendar.IS_LEAP_MONTH) != (leapMonth ? 1 : 0)
                || cal.get(Calendar.DAY_OF_MONTH) != day) {
            throw new IllegalArgumentException("No lunar date " + year + "-" + month + "-" + day
                    + (leapMonth ? " (leap)" : ""));
        }
        return cal;
    }

    /** Days (29 or 30) of the given month of the lunar year, the normal month where it repeats. */
    public static int daysInLunarMonth(int year, int month) {
        return lunar(year, month, 1, false).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The same as daysInLunarMonth, under the name the date picker uses. */
    public static int daysInMonth(int year, int month) {
        return daysInLunarMonth(year, month);
    }

    /** The number of the month the lunar year repeats as its leap month, or 0 when it has none. */
    public static int leapMonth(int year) {
        DangiCalendar cal = lunar(year, 1, 1, false);
        // A lunar year has 12 or 13 months: step through them until the next year begins.
        while (cal.get(Calendar.EXTENDED_YEAR) == year + DANGI_YEAR_OFFSET) {
            if (cal.get(Calendar.IS_LEAP_MONTH) == 1) {
                return cal.get(Calendar.MONTH) + 1;
            }
            cal.add(Calendar.MONTH, 1);
        }
        return 0;
    }

    public static SolarDate lunarToSolar(int year, int month, int day, boolean leapMonth) {
        GregorianCalendar solar = new GregorianCalendar();
        solar.clear();
        solar.set(Calendar.JULIAN_DAY, lunar(year, month, day, leapMonth).get(Calendar.JULIAN_DAY));
        return new SolarDate(solar.get(Calendar.EXTENDED_YEAR), solar.get(Calendar.MONTH) + 1,
                solar.get(Calendar.DAY_OF_MONTH));
    }

    public static LunarDate solarToLunar(int year, int month, int day) {
        GregorianCalendar solar = new GregorianCalendar();
        solar.clear();
        solar.set(Calendar.EXTENDED_YEAR, year);
        solar.set(Calendar.MONTH, month - 1);
        solar.set(Calendar.DAY_OF_MONTH, day);
        DangiCalendar cal = new DangiCalendar();
        cal.clear();
        cal.set(Calendar.JULIAN_DAY, solar.get(Calendar.JULIAN_DAY));
        return new LunarDate(cal.get(Calendar.EXTENDED_YEAR) - DANGI_YEAR_OFFSET,
                cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH),
                cal.get(Calendar.IS_LEAP_MONTH) == 1);
    }
}
