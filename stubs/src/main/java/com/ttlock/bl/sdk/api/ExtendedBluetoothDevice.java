/*
 * Replacement for the lock SDK (not served here): what a scan saw of a device in range, as it was
 * when it was seen.
 */
package com.ttlock.bl.sdk.api;

import devices.InRange;

public class ExtendedBluetoothDevice {
    private final String name;
    private final String address;
    private final int rssi;
    private final int batteryCapacity;
    private boolean settingMode;
    private boolean touch;
    private String lockVersionJson;
    private int parkStatus;
    private int gatewayType;

    public ExtendedBluetoothDevice(InRange.Device device) {
        name = device.name;
        address = device.mac;
        rssi = device.rssi;
        batteryCapacity = device.battery;
        if (device instanceof InRange.Lock) {
            InRange.Lock lock = (InRange.Lock) device;
            settingMode = lock.state.settingMode;
            touch = lock.touch;
            lockVersionJson = lock.lockVersion;
            parkStatus = lock.state.lockStatus;
        } else if (device instanceof InRange.Gateway) {
            settingMode = ((InRange.Gateway) device).plugName == null;
            gatewayType = ((InRange.Gateway) device).type;
        } else if (device instanceof InRange.Accessory) {
            settingMode = ((InRange.Accessory) device).lockMac == null;
        }
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }

    public int getBatteryCapacity() {
        return batteryCapacity;
    }

    /** True while the device waits to be initialised. */
    public boolean isSettingMode() {
        return settingMode;
    }

    public boolean isTouch() {
        return touch;
    }

    public String getLockVersionJson() {
        return lockVersionJson;
    }

    /** The lock's switch state: 0 locked, 1 unlocked. */
    public int getParkStatus() {
        return parkStatus;
    }

    public int getGatewayType() {
        return gatewayType;
    }
}
