/* Lock SDK replacement (not served here): the answer to TTLockClient.clearAllICCard. */
package com.ttlock.bl.sdk.callback;

public interface ClearAllICCardCallback extends LockCallback {
    void onClearAllICCardSuccess();
}
