/* Lock SDK replacement: answers TTLockClient.getAllValidFingerprints. */
package com.ttlock.bl.sdk.callback;

public interface GetAllValidFingerprintCallback extends LockCallback {
    void onGetAllFingerprintsSuccess(String fingerprintDataStr);
}
