/*
 * Replacement for the lock SDK (not served here): a lift controller's work mode.
 */
package com.ttlock.bl.sdk.entity;

public enum TTLiftWorkMode {
    ACTIVATE_ALL_FLOORS,
    ACTIVATE_SPECIFIC_FLOORS
}
