/* Lock SDK replacement (not served here): the answer to TTLockClient.deleteRemote. */
package com.ttlock.bl.sdk.callback;

public interface DeleteRemoteCallback extends LockCallback {
    void onDeleteSuccess();
}
