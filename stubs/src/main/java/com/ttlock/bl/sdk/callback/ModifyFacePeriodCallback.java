/* Lock SDK replacement: answers TTLockClient.modifyFaceValidityPeriod. */
package com.ttlock.bl.sdk.callback;

public interface ModifyFacePeriodCallback extends LockCallback {
    void onModifySuccess();
}
