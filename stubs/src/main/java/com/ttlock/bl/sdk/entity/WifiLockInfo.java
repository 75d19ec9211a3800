/*
 * Replacement for the lock SDK (not served here): the Wi-Fi network that a lock has joined and its signal.
 */
package com.ttlock.bl.sdk.entity;

import com.ttlock.bl.sdk.gateway.model.WiFi;

public class WifiLockInfo extends WiFi {
    public WifiLockInfo(String ssid, int rssi) {
        super(ssid, rssi);
    }
}
