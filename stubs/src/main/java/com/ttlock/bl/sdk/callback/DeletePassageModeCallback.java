/* Lock SDK replacement: answers TTLockClient.deletePassageMode. */
package com.ttlock.bl.sdk.callback;

public interface DeletePassageModeCallback extends LockCallback {
    void onDeletePassageModeSuccess();
}
