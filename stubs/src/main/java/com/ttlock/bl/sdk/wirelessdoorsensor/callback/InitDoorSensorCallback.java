/* Lock SDK replacement: answers WirelessDoorSensorClient.initialize. */
package com.ttlock.bl.sdk.wirelessdoorsensor.callback;

import com.ttlock.bl.sdk.callback.LockCallback;

public interface InitDoorSensorCallback extends LockCallback {
    void onInitSuccess(int batteryLevel);
}
