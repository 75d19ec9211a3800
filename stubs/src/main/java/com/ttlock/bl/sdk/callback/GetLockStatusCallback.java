/* Lock SDK replacement: answers TTLockClient.getLockStatus. */
package com.ttlock.bl.sdk.callback;

public interface GetLockStatusCallback extends LockCallback {
    void onGetLockStatusSuccess(int status);

    void onGetDoorSensorStatusSuccess(int status);
}
