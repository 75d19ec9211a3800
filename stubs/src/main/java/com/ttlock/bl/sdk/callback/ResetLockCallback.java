/* Lock SDK replacement (not served here): the answer to TTLockClient.resetLock. */
package com.ttlock.bl.sdk.callback;

public interface ResetLockCallback extends LockCallback {
    void onResetLockSuccess();
}
