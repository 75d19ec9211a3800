/* Lock SDK replacement: answers TTLockClient.addRemote. */
package com.ttlock.bl.sdk.callback;

public interface AddRemoteCallback extends LockCallback {
    void onAddSuccess();
}
