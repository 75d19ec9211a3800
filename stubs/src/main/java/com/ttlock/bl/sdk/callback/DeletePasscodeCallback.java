/* Lock SDK replacement (not served here): the answer to TTLockClient.deletePasscode. */
package com.ttlock.bl.sdk.callback;

public interface DeletePasscodeCallback extends LockCallback {
    void onDeletePasscodeSuccess();
}
