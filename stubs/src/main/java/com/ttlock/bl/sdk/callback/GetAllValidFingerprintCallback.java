/* Lock SDK replacement (not served here): the answer to TTLockClient.getAllValidFingerprints. */
package com.ttlock.bl.sdk.callback;

public interface GetAllValidFingerprintCallback extends LockCallback {
    void onGetAllFingerprintsSuccess(String fingerprintDataStr);
}
