/*
 * Replacement for the lock SDK (not served here): the actions of controlLock.
 */
package com.ttlock.bl.sdk.constant;

public final class ControlAction {
    public static final int UNLOCK = 3;
    public static final int LOCK = 6;

    private ControlAction() {
    }
}
