/* Lock SDK replacement: answers TTLockClient.modifyPalmVeinValidityPeriod. */
package com.ttlock.bl.sdk.callback;

public interface ModifyPalmVeinPeriodCallback extends LockCallback {
    void onModifySuccess();
}
