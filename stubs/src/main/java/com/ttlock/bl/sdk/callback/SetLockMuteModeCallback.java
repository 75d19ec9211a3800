/* Lock SDK replacement (not served here): the answer to TTLockClient.setMuteMode. */
package com.ttlock.bl.sdk.callback;

public interface SetLockMuteModeCallback extends LockCallback {
    void onSetMuteModeSuccess(boolean isMute);
}
