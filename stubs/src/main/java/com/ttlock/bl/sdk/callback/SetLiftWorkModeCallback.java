/* Lock SDK replacement: answers TTLockClient.setLiftWorkMode. */
package com.ttlock.bl.sdk.callback;

public interface SetLiftWorkModeCallback extends LockCallback {
    void onSetLiftWorkModeSuccess();
}
