/* Lock SDK replacement (not served here): the answer to TTLockClient.setDoorSensorAlertTime. */
package com.ttlock.bl.sdk.callback;

public interface SetDoorSensorAlertTimeCallback extends LockCallback {
    void onSetSuccess();
}
