/* Lock SDK replacement (not served here): the answer to TTLockClient.getMuteModeState. */
package com.ttlock.bl.sdk.callback;

public interface GetLockMuteModeStateCallback extends LockCallback {
    void onGetMuteModeStateSuccess(boolean isMuteModeOn);
}
