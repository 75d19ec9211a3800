/* Lock SDK replacement: answers TTLockClient.deleteRemote. */
package com.ttlock.bl.sdk.callback;

public interface DeleteRemoteCallback extends LockCallback {
    void onDeleteSuccess();
}
