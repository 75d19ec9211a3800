/* Lock SDK replacement (not served here): the answer to TTLockClient.addDoorSensor. */
package com.ttlock.bl.sdk.callback;

public interface AddDoorSensorCallback extends LockCallback {
    void onAddSuccess();
}
