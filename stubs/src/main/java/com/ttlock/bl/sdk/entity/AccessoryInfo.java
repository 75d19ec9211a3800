/*
 * Replacement for the lock SDK (not served here): an accessory of a lock and its battery.
 */
package com.ttlock.bl.sdk.entity;

public class AccessoryInfo {
    private AccessoryType accessoryType;
    private String accessoryMac;
    private int accessoryBattery;

    public AccessoryType getAccessoryType() {
        return accessoryType;
    }

    public void setAccessoryType(AccessoryType accessoryType) {
        this.accessoryType = accessoryType;
    }

    public String getAccessoryMac() {
        return accessoryMac;
    }

    public void setAccessoryMac(String accessoryMac) {
        this.accessoryMac = accessoryMac;
    }

    public int getAccessoryBattery() {
        return accessoryBattery;
    }

    public void setAccessoryBattery(int accessoryBattery) {
        this.accessoryBattery = accessoryBattery;
    }
}
