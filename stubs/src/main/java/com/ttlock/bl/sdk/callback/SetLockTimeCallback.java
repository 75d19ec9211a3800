/* Lock SDK replacement (not served here): the answer to TTLockClient.setLockTime. */
package com.ttlock.bl.sdk.callback;

public interface SetLockTimeCallback extends LockCallback {
    void onSetTimeSuccess();
}
