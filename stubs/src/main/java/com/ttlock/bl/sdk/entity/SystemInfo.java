/*
 * Replacement for the lock SDK (not served here): an accessory's model and revisions.
 */
package com.ttlock.bl.sdk.entity;

public class SystemInfo {
    private final String modelNum;
    private final String hardwareRevision;
    private final String firmwareRevision;

    public SystemInfo(String modelNum, String hardwareRevision, String firmwareRevision) {
        this.modelNum = modelNum;
        this.hardwareRevision = hardwareRevision;
        this.firmwareRevision = firmwareRevision;
    }

    public String getModelNum() {
        return modelNum;
    }

    public String getHardwareRevision() {
        return hardwareRevision;
    }

    public String getFirmwareRevision() {
        return firmwareRevision;
    }
}
