/* Lock SDK replacement: answers TTLockClient.addFaceFeatureData. */
package com.ttlock.bl.sdk.callback;

public interface AddFaceDataCallback extends LockCallback {
    void onAddFinished(long faceNumber);
}
