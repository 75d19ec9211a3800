/* Lock SDK replacement (not served here): the answer to TTLockClient.deleteFingerprint. */
package com.ttlock.bl.sdk.callback;

public interface DeleteFingerprintCallback extends LockCallback {
    void onDeleteFingerprintSuccess();
}
