/* Lock SDK replacement: answers TTLockClient.resetLock. */
package com.ttlock.bl.sdk.callback;

public interface ResetLockCallback extends LockCallback {
    void onResetLockSuccess();
}
