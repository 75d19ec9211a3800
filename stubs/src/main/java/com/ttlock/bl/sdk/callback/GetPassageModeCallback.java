/* Lock SDK replacement (not served here): the answer to TTLockClient.getPassageMode. */
package com.ttlock.bl.sdk.callback;

public interface GetPassageModeCallback extends LockCallback {
    void onGetPassageModeSuccess(String passageModeStr);
}
