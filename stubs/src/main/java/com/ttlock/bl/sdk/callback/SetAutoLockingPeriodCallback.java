/* Lock SDK replacement (not served here): the answer to TTLockClient.setAutomaticLockingPeriod. */
package com.ttlock.bl.sdk.callback;

public interface SetAutoLockingPeriodCallback extends LockCallback {
    void onSetAutoLockingPeriodSuccess();
}
