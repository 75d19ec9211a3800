/* Lock SDK replacement: answers TTLockClient.modifyFingerprintValidityPeriod. */
package com.ttlock.bl.sdk.callback;

public interface ModifyFingerprintPeriodCallback extends LockCallback {
    void onModifyPeriodSuccess();
}
