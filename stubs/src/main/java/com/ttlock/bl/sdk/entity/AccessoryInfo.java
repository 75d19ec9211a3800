/*
 * Replacement for the lock SDK (not served here): an accessory of a lock and its battery.
 */
package com.ttlock.bl.sdk.entity;

public class AccessoryInfo {
    public AccessoryType accessoryType;
    public String accessoryMac;
    public int accessoryBattery;

    public void setAccessoryType(AccessoryType accessoryType) {
        this.accessoryType = accessoryType;
    }

    public void setAccessoryMac(String accessoryMac) {
        this.accessoryMac = accessoryMac;
    }
}
