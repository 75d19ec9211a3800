/* Lock SDK replacement: answers TTLockClient.addDoorSensor. */
package com.ttlock.bl.sdk.callback;

public interface AddDoorSensorCallback extends LockCallback {
    void onAddSuccess();
}
