/*
 * Replacement for the lock SDK (not served here): what controlLock reports; the plugin reads nothing of it.
 */
package com.ttlock.bl.sdk.entity;

public class ControlLockResult {
}
