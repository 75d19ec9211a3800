/* Lock SDK replacement (not served here): the answer to TTLockClient.getRemoteUnlockSwitchState. */
package com.ttlock.bl.sdk.callback;

public interface GetRemoteUnlockStateCallback extends LockCallback {
    void onGetRemoteUnlockSwitchStateSuccess(boolean state);
}
