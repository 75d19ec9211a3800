/* Lock SDK replacement: answers TTLockClient.resetPasscode. */
package com.ttlock.bl.sdk.callback;

public interface ResetPasscodeCallback extends LockCallback {
    void onResetPasscodeSuccess(String lockData);
}
