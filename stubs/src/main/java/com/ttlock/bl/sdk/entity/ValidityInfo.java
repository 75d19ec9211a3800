/*
 * Replacement for the lock SDK (not served here): when a credential is valid, in milliseconds; 0 and 0 mean always.
 */
package com.ttlock.bl.sdk.entity;

public class ValidityInfo {
    public long startDate;
    public long endDate;

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
