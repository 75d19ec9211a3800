/*
 * Replacement for the lock SDK (not served here): the answer to TTLockClient.modifyRemoteValidityPeriod.
 */
package com.ttlock.bl.sdk.callback;

public interface ModifyRemoteValidityPeriodCallback extends LockCallback {
    void onModifySuccess();
}
