/* Lock SDK replacement: answers TTLockClient.setAutomaticLockingPeriod. */
package com.ttlock.bl.sdk.callback;

public interface SetAutoLockingPeriodCallback extends LockCallback {
    void onSetAutoLockingPeriodSuccess();
}
