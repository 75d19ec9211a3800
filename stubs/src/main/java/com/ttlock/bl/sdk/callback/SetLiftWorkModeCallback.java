/* Lock SDK replacement (not served here): the answer to TTLockClient.setLiftWorkMode. */
package com.ttlock.bl.sdk.callback;

public interface SetLiftWorkModeCallback extends LockCallback {
    void onSetLiftWorkModeSuccess();
}
