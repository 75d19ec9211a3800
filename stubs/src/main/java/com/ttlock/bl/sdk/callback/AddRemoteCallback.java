/* Lock SDK replacement (not served here): the answer to TTLockClient.addRemote. */
package com.ttlock.bl.sdk.callback;

public interface AddRemoteCallback extends LockCallback {
    void onAddSuccess();
}
