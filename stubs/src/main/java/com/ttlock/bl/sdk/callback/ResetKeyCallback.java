/* Lock SDK replacement (not served here): the answer to TTLockClient.resetEkey. */
package com.ttlock.bl.sdk.callback;

public interface ResetKeyCallback extends LockCallback {
    void onResetKeySuccess(String lockData);
}
