/* Lock SDK replacement: answers TTLockClient.clearAllFingerprints. */
package com.ttlock.bl.sdk.callback;

public interface ClearAllFingerprintCallback extends LockCallback {
    void onClearAllFingerprintSuccess();
}
