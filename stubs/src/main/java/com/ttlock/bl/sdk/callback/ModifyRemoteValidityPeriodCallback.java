/* Lock SDK replacement: answers TTLockClient.modifyRemoteValidityPeriod. */
package com.ttlock.bl.sdk.callback;

public interface ModifyRemoteValidityPeriodCallback extends LockCallback {
    void onModifySuccess();
}
