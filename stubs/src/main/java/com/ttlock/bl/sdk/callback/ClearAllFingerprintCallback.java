/* Lock SDK replacement (not served here): the answer to TTLockClient.clearAllFingerprints. */
package com.ttlock.bl.sdk.callback;

public interface ClearAllFingerprintCallback extends LockCallback {
    void onClearAllFingerprintSuccess();
}
