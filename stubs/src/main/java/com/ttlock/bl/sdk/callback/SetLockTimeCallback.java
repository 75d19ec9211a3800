/* Lock SDK replacement: answers TTLockClient.setLockTime. */
package com.ttlock.bl.sdk.callback;

public interface SetLockTimeCallback extends LockCallback {
    void onSetTimeSuccess();
}
