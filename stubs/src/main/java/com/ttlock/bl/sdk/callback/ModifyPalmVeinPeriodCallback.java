/* Lock SDK replacement (not served here): the answer to TTLockClient.modifyPalmVeinValidityPeriod. */
package com.ttlock.bl.sdk.callback;

public interface ModifyPalmVeinPeriodCallback extends LockCallback {
    void onModifySuccess();
}
