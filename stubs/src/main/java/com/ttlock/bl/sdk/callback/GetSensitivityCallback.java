/* Lock SDK replacement: answers TTLockClient.getSensitivity. */
package com.ttlock.bl.sdk.callback;

public interface GetSensitivityCallback extends LockCallback {
    void onGetSuccess(int sensitivity);
}
