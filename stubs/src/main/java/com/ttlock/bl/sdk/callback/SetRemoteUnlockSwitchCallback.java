/* Lock SDK replacement (not served here): the answer to TTLockClient.setRemoteUnlockSwitchState. */
package com.ttlock.bl.sdk.callback;

public interface SetRemoteUnlockSwitchCallback extends LockCallback {
    void onSetRemoteUnlockSwitchSuccess(String lockData);
}
