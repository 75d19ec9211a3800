/*
 * Replacement for the lock SDK (not served here): why a gateway call failed.
 */
package com.ttlock.bl.sdk.gateway.model;

public enum GatewayError {
    BLUETOOTH_OFF(1, "Bluetooth is off"),
    NOT_CONNECTED(2, "the gateway is not connected"),
    WIFI_NOT_FOUND(3, "the gateway does not see this Wi-Fi network"),
    WRONG_WIFI_PASSWORD(4, "wrong Wi-Fi password");

    private final int errorCode;
    private final String description;

    GatewayError(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }
}
