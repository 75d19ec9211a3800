/* Lock SDK replacement: answers TTLockClient.setSensitivity. */
package com.ttlock.bl.sdk.callback;

public interface SetSensitivityCallback extends LockCallback {
    void onSetSuccess();
}
