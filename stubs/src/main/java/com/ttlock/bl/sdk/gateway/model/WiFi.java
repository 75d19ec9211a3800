/*
 * Replacement for the lock SDK (not served here): a Wi-Fi network that a device sees.
 */
package com.ttlock.bl.sdk.gateway.model;

public class WiFi {
    public final String ssid;
    public final int rssi;

    public WiFi(String ssid, int rssi) {
        this.ssid = ssid;
        this.rssi = rssi;
    }
}
