/* Lock SDK replacement: answers TTLockClient.clearRemote. */
package com.ttlock.bl.sdk.callback;

public interface ClearRemoteCallback extends LockCallback {
    void onClearSuccess();
}
