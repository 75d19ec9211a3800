/* Lock SDK replacement: answers TTLockClient.clearAllICCard. */
package com.ttlock.bl.sdk.callback;

public interface ClearAllICCardCallback extends LockCallback {
    void onClearAllICCardSuccess();
}
