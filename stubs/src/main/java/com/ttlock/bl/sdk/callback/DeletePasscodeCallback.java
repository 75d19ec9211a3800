/* Lock SDK replacement: answers TTLockClient.deletePasscode. */
package com.ttlock.bl.sdk.callback;

public interface DeletePasscodeCallback extends LockCallback {
    void onDeletePasscodeSuccess();
}
