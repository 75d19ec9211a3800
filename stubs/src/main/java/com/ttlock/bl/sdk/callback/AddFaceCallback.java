/* Lock SDK replacement: answers TTLockClient.addFace. */
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.FaceCollectionStatus;

public interface AddFaceCallback extends LockCallback {
    void onEnterAddMode();

    void onCollectionStatus(FaceCollectionStatus status);

    void onAddFinished(long faceNumber);
}
