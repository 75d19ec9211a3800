/*
 * Replacement for the lock SDK (not served here): what activateLiftFloors reports.
 */
package com.ttlock.bl.sdk.entity;

public class ActivateLiftFloorsResult {
    private final int battery;
    private final long deviceTime;
    private final long uniqueid;

    public ActivateLiftFloorsResult(int battery, long deviceTime, long uniqueid) {
        this.battery = battery;
        this.deviceTime = deviceTime;
        this.uniqueid = uniqueid;
    }

    public int getBattery() {
        return battery;
    }

    public long getDeviceTime() {
        return deviceTime;
    }

    public long getUniqueid() {
        return uniqueid;
    }
}
