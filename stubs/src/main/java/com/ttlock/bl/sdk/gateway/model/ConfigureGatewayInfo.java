/*
 * Replacement for the lock SDK (not served here): what initGateway gives a gateway: its owner, name and Wi-Fi network.
 */
package com.ttlock.bl.sdk.gateway.model;

public class ConfigureGatewayInfo {
    public int uid;
    public String userPwd;
    public String ssid;
    public String wifiPwd;
    public String plugName;
}
