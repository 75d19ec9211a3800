/*
 * Replacement for the lock SDK (not served here): why a lock call failed.
 */
package com.ttlock.bl.sdk.entity;

public enum LockError {
    BLUETOOTH_OFF(1, "Bluetooth is off"),
    SERVICE_NOT_STARTED(2, "the Bluetooth service is not prepared"),
    DEVICE_NOT_IN_RANGE(3, "the device is not in range"),
    NOT_LOCK_DATA(4, "this is not lockData"),
    LOCK_DATA_STALE(5, "the lockData is no longer valid for this lock"),
    LOCK_ALREADY_INITIALISED(6, "the lock is already initialised"),
    VALUE_OUT_OF_RANGE(7, "a value is out of range"),
    NOT_FOUND(8, "the lock has no such entry"),
    ALREADY_EXISTS(9, "the lock already has this entry"),
    WIFI_NOT_FOUND(10, "the lock does not see this Wi-Fi network"),
    WRONG_WIFI_PASSWORD(11, "wrong Wi-Fi password");

    private final int errorCode;
    private final String errorMsg;

    LockError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
