/* Lock SDK replacement (not served here): the answer to TTLockClient.deleteDoorSensor. */
package com.ttlock.bl.sdk.callback;

public interface DeleteDoorSensorCallback extends LockCallback {
    void onDeleteSuccess();
}
