/* Lock SDK replacement (not served here): the answer to TTLockClient.modifyFingerprintValidityPeriod. */
package com.ttlock.bl.sdk.callback;

public interface ModifyFingerprintPeriodCallback extends LockCallback {
    void onModifyPeriodSuccess();
}
