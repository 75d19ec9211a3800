/* Lock SDK replacement (not served here): the answer to TTLockClient.setSensitivity. */
package com.ttlock.bl.sdk.callback;

public interface SetSensitivityCallback extends LockCallback {
    void onSetSuccess();
}
