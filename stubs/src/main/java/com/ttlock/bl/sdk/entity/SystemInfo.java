/*
 * Replacement for the lock SDK (not served here): an accessory's model and revisions.
 */
package com.ttlock.bl.sdk.entity;

public class SystemInfo {
    public final String modelNum;
    public final String hardwareRevision;
    public final String firmwareRevision;

    public SystemInfo(String modelNum, String hardwareRevision, String firmwareRevision) {
        this.modelNum = modelNum;
        this.hardwareRevision = hardwareRevision;
        this.firmwareRevision = firmwareRevision;
    }
}
