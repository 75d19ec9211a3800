/* Lock SDK replacement: answers TTLockClient.resetEkey. */
package com.ttlock.bl.sdk.callback;

public interface ResetKeyCallback extends LockCallback {
    void onResetKeySuccess(String lockData);
}
