/* Lock SDK replacement: answers TTLockClient.deleteDoorSensor. */
package com.ttlock.bl.sdk.callback;

public interface DeleteDoorSensorCallback extends LockCallback {
    void onDeleteSuccess();
}
