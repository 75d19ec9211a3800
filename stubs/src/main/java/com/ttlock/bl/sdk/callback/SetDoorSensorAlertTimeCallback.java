/* Lock SDK replacement: answers TTLockClient.setDoorSensorAlertTime. */
package com.ttlock.bl.sdk.callback;

public interface SetDoorSensorAlertTimeCallback extends LockCallback {
    void onSetSuccess();
}
