/* Lock SDK replacement: what a door-sensor scan reports. */
package com.ttlock.bl.sdk.wirelessdoorsensor.callback;

import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;

public interface ScanWirelessDoorSensorCallback {
    void onScan(ExtendedBluetoothDevice device);
}
