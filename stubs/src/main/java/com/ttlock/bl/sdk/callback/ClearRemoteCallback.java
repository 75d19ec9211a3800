/* Lock SDK replacement (not served here): the answer to TTLockClient.clearRemote. */
package com.ttlock.bl.sdk.callback;

public interface ClearRemoteCallback extends LockCallback {
    void onClearSuccess();
}
