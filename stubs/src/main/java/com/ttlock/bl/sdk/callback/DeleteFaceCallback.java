/* Lock SDK replacement: answers TTLockClient.deleteFace. */
package com.ttlock.bl.sdk.callback;

public interface DeleteFaceCallback extends LockCallback {
    void onDeleteSuccess();
}
