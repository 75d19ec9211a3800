/* Lock SDK replacement: answers TTLockClient.setPassageMode. */
package com.ttlock.bl.sdk.callback;

public interface SetPassageModeCallback extends LockCallback {
    void onSetPassageModeSuccess();
}
