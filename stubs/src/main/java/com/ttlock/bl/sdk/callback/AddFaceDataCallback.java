/* Lock SDK replacement (not served here): the answer to TTLockClient.addFaceFeatureData. */
package com.ttlock.bl.sdk.callback;

public interface AddFaceDataCallback extends LockCallback {
    void onAddFinished(long faceNumber);
}
