/* Lock SDK replacement (not served here): the answer to TTLockClient.getSensitivity. */
package com.ttlock.bl.sdk.callback;

public interface GetSensitivityCallback extends LockCallback {
    void onGetSuccess(int sensitivity);
}
