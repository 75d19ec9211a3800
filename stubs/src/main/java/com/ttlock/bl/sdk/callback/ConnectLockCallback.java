/* Lock SDK replacement: answers TTLockClient.connectLock. */
package com.ttlock.bl.sdk.callback;

public interface ConnectLockCallback extends LockCallback {
    void onConnectSuccess();
}
