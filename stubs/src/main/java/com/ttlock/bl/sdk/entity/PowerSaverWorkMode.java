/*
 * Replacement for the lock SDK (not served here): a lock's power-saver work mode.
 */
package com.ttlock.bl.sdk.entity;

public enum PowerSaverWorkMode {
    NORMAL,
    POWER_SAVER
}
