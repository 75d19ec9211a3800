/* Lock SDK replacement (not served here): the answer to TTLockClient.setPassageMode. */
package com.ttlock.bl.sdk.callback;

public interface SetPassageModeCallback extends LockCallback {
    void onSetPassageModeSuccess();
}
