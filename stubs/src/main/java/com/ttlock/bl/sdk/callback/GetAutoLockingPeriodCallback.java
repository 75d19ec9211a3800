/* Lock SDK replacement: answers TTLockClient.getAutomaticLockingPeriod. */
package com.ttlock.bl.sdk.callback;

public interface GetAutoLockingPeriodCallback extends LockCallback {
    void onGetAutoLockingPeriodSuccess(int currentTime, int minTime, int maxTime);
}
