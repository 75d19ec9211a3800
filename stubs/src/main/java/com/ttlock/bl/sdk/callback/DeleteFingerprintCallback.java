/* Lock SDK replacement: answers TTLockClient.deleteFingerprint. */
package com.ttlock.bl.sdk.callback;

public interface DeleteFingerprintCallback extends LockCallback {
    void onDeleteFingerprintSuccess();
}
