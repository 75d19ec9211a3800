/* Lock SDK replacement (not served here): the answer to TTLockClient.deletePassageMode. */
package com.ttlock.bl.sdk.callback;

public interface DeletePassageModeCallback extends LockCallback {
    void onDeletePassageModeSuccess();
}
