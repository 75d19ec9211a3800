/*
 * Replacement for the lock SDK (not served here): the accessories that a lock pairs with.
 */
package com.ttlock.bl.sdk.entity;

public enum AccessoryType {
    REMOTE,
    DOOR_SENSOR
}
