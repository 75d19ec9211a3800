/*
 * Replacement for the lock SDK (not served here): a device's IP setting, filled from JS keys that match its properties.
 */
package com.ttlock.bl.sdk.entity;

public class IpSetting {
    /** 0 static, 1 DHCP. */
    private int type;
    private String ipAddress;
    private String subnetMask;
    private String router;
    private String preferredDns;
    private String alternateDns;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public String getPreferredDns() {
        return preferredDns;
    }

    public void setPreferredDns(String preferredDns) {
        this.preferredDns = preferredDns;
    }

    public String getAlternateDns() {
        return alternateDns;
    }

    public void setAlternateDns(String alternateDns) {
        this.alternateDns = alternateDns;
    }
}
