/* Lock SDK replacement (not served here): the answer to TTLockClient.getAutomaticLockingPeriod. */
package com.ttlock.bl.sdk.callback;

public interface GetAutoLockingPeriodCallback extends LockCallback {
    void onGetAutoLockingPeriodSuccess(int currentTime, int minTime, int maxTime);
}
