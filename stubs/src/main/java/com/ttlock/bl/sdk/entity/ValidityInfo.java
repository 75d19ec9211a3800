/*
 * Replacement for the lock SDK (not served here): when a credential is valid, in milliseconds; 0 and 0 mean always.
 */
package com.ttlock.bl.sdk.entity;

public class ValidityInfo {
    private long startDate;
    private long endDate;

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
