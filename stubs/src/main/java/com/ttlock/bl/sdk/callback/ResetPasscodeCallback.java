/* Lock SDK replacement (not served here): the answer to TTLockClient.resetPasscode. */
package com.ttlock.bl.sdk.callback;

public interface ResetPasscodeCallback extends LockCallback {
    void onResetPasscodeSuccess(String lockData);
}
