/* Lock SDK replacement (not served here): the answer to TTLockClient.deleteFace. */
package com.ttlock.bl.sdk.callback;

public interface DeleteFaceCallback extends LockCallback {
    void onDeleteSuccess();
}
