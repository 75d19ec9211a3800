/* Lock SDK replacement: answers TTLockClient.getMuteModeState. */
package com.ttlock.bl.sdk.callback;

public interface GetLockMuteModeStateCallback extends LockCallback {
    void onGetMuteModeStateSuccess(boolean isMuteModeOn);
}
