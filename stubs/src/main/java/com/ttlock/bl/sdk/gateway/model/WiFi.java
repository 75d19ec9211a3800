/*
 * Replacement for the lock SDK (not served here): a Wi-Fi network that a device sees.
 */
package com.ttlock.bl.sdk.gateway.model;

public class WiFi {
    private final String ssid;
    private final int rssi;

    public WiFi(String ssid, int rssi) {
        this.ssid = ssid;
        this.rssi = rssi;
    }

    public String getSsid() {
        return ssid;
    }

    public int getRssi() {
        return rssi;
    }
}
