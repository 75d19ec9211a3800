/*
 * Replacement for the lock SDK (not served here): the on/off switches of a lock's configuration.
 */
package com.ttlock.bl.sdk.entity;

public enum TTLockConfigType {
    TAMPER_ALERT,
    RESET_BUTTON,
    PRIVACY_LOCK,
    PASSAGE_MODE_AUTO_UNLOCK
}
