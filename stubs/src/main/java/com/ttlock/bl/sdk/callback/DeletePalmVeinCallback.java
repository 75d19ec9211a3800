/* Lock SDK replacement (not served here): the answer to TTLockClient.deletePalmVein. */
package com.ttlock.bl.sdk.callback;

public interface DeletePalmVeinCallback extends LockCallback {
    void onDeleteSuccess();
}
