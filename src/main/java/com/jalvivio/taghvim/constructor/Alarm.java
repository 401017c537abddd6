/*
 * Loads one alarm's settings from the shared App.preferences store and works out, once in the
 * constructor, the Calendar at which the alarm next fires. Each value is read under a key made of
 * a field name followed by the request id. An exact alarm takes its stored epoch milliseconds as
 * they are. Any other alarm puts its hour and minute on today's date, moves a day ahead if that
 * time has passed, then steps to the first weekday whose flag is set. The getters only return this
 * snapshot, so later preference changes need a new Alarm.
 */
package com.jalvivio.taghvim.constructor;

import com.jalvivio.taghvim.App;

import java.util.Calendar;

public class Alarm {
    private String title="";
    private int hour, minute;
    private boolean atExact;
    private long exactTime;
    private boolean day0,day1,day2,day3,day4,day5,day6;
    private boolean enabled;
    private boolean speech;
    private String gender;
    private int type, volume;
    private Calendar calendar;

    /**
     * The request id is appended to every key, so id "3" reads "hour3", "minute3" and so on. A
     * missing key yields the default given here: enabled and speech default to true, and the
     * numbers default to zero.
     */
    public Alarm(String requestId) {
        title = App.preferences.getString("title"+requestId, null);
        hour = App.preferences.getInt("hour"+requestId, 0);
        minute = App.preferences.getInt("minute"+requestId, 0);
        atExact = App.preferences.getBoolean("atExact"+requestId, false);
        exactTime = App.preferences.getLong("exactTime"+requestId, 0);
        day0 = App.preferences.getBoolean("day0"+requestId, false);
        day1 = App.preferences.getBoolean("day1"+requestId, false);
        day2 = App.preferences.getBoolean("day2"+requestId, false);
        day3 = App.preferences.getBoolean("day3"+requestId, false);
        day4 = App.preferences.getBoolean("day4"+requestId, false);
        day5 = App.preferences.getBoolean("day5"+requestId, false);
        day6 = App.preferences.getBoolean("day6"+requestId, false);
        enabled = App.preferences.getBoolean("enabled"+requestId, true);
        speech = App.preferences.getBoolean("speech"+requestId, true);
        gender = App.preferences.getString("gender"+requestId, null);
        type = App.preferences.getInt("type"+requestId, 0);
        volume = App.preferences.getInt("volume"+requestId, 0);

        // Only the hour, minute and second are overwritten below, so the date and the millisecond
        // field still come from the current moment.
        calendar = Calendar.getInstance();
        if (!atExact){
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            // If today's time has already passed, move ahead one day at the same clock time, also
            // across a daylight-saving change.
            if (calendar.before(Calendar.getInstance()))
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            // The loop only exits on a day whose flag is set. With no flag set (an alarm whose
            // settings were never saved) it is skipped, and the alarm keeps its next hour:minute.
            while (day0 || day1 || day2 || day3 || day4 || day5 || day6){
                // Example: an alarm at 07:00 with only day2 set, built on a Saturday at 08:00. The
                // time has passed, so the calendar moves to Sunday. Sunday's flag is clear, so one
                // more day gives Monday, where day2 matches and the loop stops. Because a set flag
                // is reached within a week, the loop adds at most six days.
                int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
                // day0 is Saturday, and day1 through day6 are Sunday through Friday.
                if ( (weekDay == Calendar.SATURDAY && day0) || (weekDay==Calendar.SUNDAY && day1)
                        || (weekDay==Calendar.MONDAY && day2) || (weekDay==Calendar.TUESDAY && day3)
                        || (weekDay==Calendar.WEDNESDAY && day4) || (weekDay==Calendar.THURSDAY && day5)
                        || (weekDay==Calendar.FRIDAY && day6) )
                    break;
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        else
            calendar.setTimeInMillis(exactTime);
    }

    /**
     * Returns null when no title was stored, because the constructor's null fallback replaces the
     * field's empty default.
     */
    public String getTitle() {
        return title;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public boolean isAtExact() {
        return atExact;
    }

    public long getExactTime() {
        return exactTime;
    }

    public boolean isDay1() {
        return day1;
    }

    public boolean isDay2() {
        return day2;
    }

    public boolean isDay3() {
        return day3;
    }

    public boolean isDay5() {
        return day5;
    }

    public boolean isDay4() {
        return day4;
    }

    public boolean isDay6() {
        return day6;
    }

    public boolean isDay0() {
        return day0;
    }

    /**
     * Returns the field itself, so a caller that changes this Calendar also changes this alarm's
     * next firing time.
     */
    public Calendar getCalendar() {
        return calendar;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSpeech() {
        return speech;
    }

    public String getGender() {
        return gender;
    }

    public int getType() {
        return type;
    }

    public int getVolume() {
        return volume;
    }
}
