/*
 * Replacement for the lock SDK (not served here): a gateway's model, revisions and network MAC.
 */
package com.ttlock.bl.sdk.gateway.model;

import com.ttlock.bl.sdk.entity.SystemInfo;

public class DeviceInfo extends SystemInfo {
    public final String networkMac;

    public DeviceInfo(String modelNum, String hardwareRevision, String firmwareRevision, String networkMac) {
        super(modelNum, hardwareRevision, firmwareRevision);
        this.networkMac = networkMac;
    }
}
