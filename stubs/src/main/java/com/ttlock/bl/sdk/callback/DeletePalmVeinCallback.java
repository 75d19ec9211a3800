/* Lock SDK replacement: answers TTLockClient.deletePalmVein. */
package com.ttlock.bl.sdk.callback;

public interface DeletePalmVeinCallback extends LockCallback {
    void onDeleteSuccess();
}
