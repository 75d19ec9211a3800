/*
 * Replacement for the lock SDK's door-sensor client (not served here): it scans the door sensors that
 * the device stand-in (devices.InRange) has in range and initialises them for a lock.
 */
package com.ttlock.bl.sdk.wirelessdoorsensor;

import com.ttlock.bl.sdk.api.AccessoryClient;
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.wirelessdoorsensor.callback.InitDoorSensorCallback;
import com.ttlock.bl.sdk.wirelessdoorsensor.callback.ScanWirelessDoorSensorCallback;

import devices.InRange;

public class WirelessDoorSensorClient extends AccessoryClient<InRange.DoorSensor> {
    private static final WirelessDoorSensorClient DEFAULT = new WirelessDoorSensorClient();

    private WirelessDoorSensorClient() {
        super(InRange.DoorSensor.class);
    }

    public static WirelessDoorSensorClient getDefault() {
        return DEFAULT;
    }

    public void startScan(ScanWirelessDoorSensorCallback callback) {
        scan(callback::onScan);
    }

    public void initialize(ExtendedBluetoothDevice device, String lockData, InitDoorSensorCallback callback) {
        InRange.DoorSensor sensor = initialise(device, lockData, callback);
        if (sensor != null) {
            // The success callback comes synchronously, before initialize returns, unlike the lock
            // SDK, which answers after its Bluetooth exchange ends.
            callback.onInitSuccess(sensor.battery);
        }
    }
}
