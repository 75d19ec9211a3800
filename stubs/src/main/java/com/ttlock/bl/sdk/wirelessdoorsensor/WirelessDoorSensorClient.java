/*
 * Replacement for the lock SDK's door-sensor client (not served here): it scans the door sensors that
 * the device stand-in (devices.InRange) has in range and initialises them for a lock.
 */
package com.ttlock.bl.sdk.wirelessdoorsensor;

import android.content.Context;

import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.wirelessdoorsensor.callback.InitDoorSensorCallback;
import com.ttlock.bl.sdk.wirelessdoorsensor.callback.ScanWirelessDoorSensorCallback;

import devices.InRange;

public class WirelessDoorSensorClient {
    private static final WirelessDoorSensorClient DEFAULT = new WirelessDoorSensorClient();
    private Context context;
    private Runnable stopScan = () -> {
    };

    public static WirelessDoorSensorClient getDefault() {
        return DEFAULT;
    }

    public void prepareBTService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Reports each door sensor in range until stopScan; with the radio off nothing is reported. */
    public void startScan(ScanWirelessDoorSensorCallback callback) {
        stopScan();
        if (TTLockClient.radioError(context) == null) {
            stopScan = InRange.scan(InRange.DoorSensor.class, sensor -> callback.onScan(new ExtendedBluetoothDevice(sensor)));
        }
    }

    public void stopScan() {
        stopScan.run();
    }

    /** Initialises the door sensor for the lock that lockData names. */
    public void initialize(ExtendedBluetoothDevice device, String lockData, InitDoorSensorCallback callback) {
        InRange.Lock lock = TTLockClient.getDefault().reachLock(lockData, callback);
        InRange.DoorSensor sensor = InRange.find(InRange.DoorSensor.class, device.getAddress());
        if (lock == null) {
            return;
        }
        if (sensor == null) {
            callback.onFail(LockError.DEVICE_NOT_IN_RANGE);
            return;
        }
        sensor.lockMac = lock.mac;
        callback.onInitSuccess(sensor.battery);
    }
}
