/*
 * Replacement for the lock SDK (not served here): one passage mode: weekly or monthly, on the given days, from startDate to endDate (minutes of the day).
 */
package com.ttlock.bl.sdk.entity;

public class PassageModeConfig {
    private PassageModeType modeType;
    private int month;
    private String repeatWeekOrDays;
    private int startDate;
    private int endDate;

    public PassageModeType getModeType() {
        return modeType;
    }

    public void setModeType(PassageModeType modeType) {
        this.modeType = modeType;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getRepeatWeekOrDays() {
        return repeatWeekOrDays;
    }

    public void setRepeatWeekOrDays(String repeatWeekOrDays) {
        this.repeatWeekOrDays = repeatWeekOrDays;
    }

    public int getStartDate() {
        return startDate;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public int getEndDate() {
        return endDate;
    }

    public void setEndDate(int endDate) {
        this.endDate = endDate;
    }
}
