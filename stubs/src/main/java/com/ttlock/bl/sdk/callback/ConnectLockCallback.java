/* Lock SDK replacement (not served here): the answer to TTLockClient.connectLock. */
package com.ttlock.bl.sdk.callback;

public interface ConnectLockCallback extends LockCallback {
    void onConnectSuccess();
}
