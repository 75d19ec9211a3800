/* Lock SDK replacement: answers TTLockClient.getPassageMode. */
package com.ttlock.bl.sdk.callback;

public interface GetPassageModeCallback extends LockCallback {
    void onGetPassageModeSuccess(String passageModeStr);
}
