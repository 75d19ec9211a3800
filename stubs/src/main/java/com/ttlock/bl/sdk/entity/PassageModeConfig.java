/*
 * Replacement for the lock SDK (not served here): one passage mode: weekly or monthly, on the given days, from startDate to endDate (minutes of the day).
 */
package com.ttlock.bl.sdk.entity;

public class PassageModeConfig {
    public PassageModeType modeType;
    public int month;
    public String repeatWeekOrDays;
    public int startDate;
    public int endDate;

    public void setModeType(PassageModeType modeType) {
        this.modeType = modeType;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setRepeatWeekOrDays(String repeatWeekOrDays) {
        this.repeatWeekOrDays = repeatWeekOrDays;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(int endDate) {
        this.endDate = endDate;
    }
}
