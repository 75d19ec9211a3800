/* Lock SDK replacement: answers TTLockClient.setRemoteUnlockSwitchState. */
package com.ttlock.bl.sdk.callback;

public interface SetRemoteUnlockSwitchCallback extends LockCallback {
    void onSetRemoteUnlockSwitchSuccess(String lockData);
}
