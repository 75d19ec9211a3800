/* Lock SDK replacement: answers TTLockClient.setMuteMode. */
package com.ttlock.bl.sdk.callback;

public interface SetLockMuteModeCallback extends LockCallback {
    void onSetMuteModeSuccess(boolean isMute);
}
