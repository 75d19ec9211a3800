/*
 * Replacement for the lock SDK (not served here): the answer to TTLockClient.deleteDoorSensor.
 */
package com.ttlock.bl.sdk.callback;

public interface DeleteDoorSensorCallback extends LockCallback {
    void onDeleteSuccess();
}
