/* Lock SDK replacement: answers TTLockClient.getRemoteUnlockSwitchState. */
package com.ttlock.bl.sdk.callback;

public interface GetRemoteUnlockStateCallback extends LockCallback {
    void onGetRemoteUnlockSwitchStateSuccess(boolean state);
}
