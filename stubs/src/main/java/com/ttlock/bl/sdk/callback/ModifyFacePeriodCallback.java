/* Lock SDK replacement (not served here): the answer to TTLockClient.modifyFaceValidityPeriod. */
package com.ttlock.bl.sdk.callback;

public interface ModifyFacePeriodCallback extends LockCallback {
    void onModifySuccess();
}
