/*
 * Replacement for the lock SDK (not served here): a device's IP setting, filled from JS keys that match its properties.
 */
package com.ttlock.bl.sdk.entity;

public class IpSetting {
    /** 0 static, 1 DHCP. */
    public int type;
    public String ipAddress;
    public String subnetMask;
    public String router;
    public String preferredDns;
    public String alternateDns;
}
