/* Lock SDK replacement (not served here): the answer to TTLockClient.clearPassageMode. */
package com.ttlock.bl.sdk.callback;

public interface ClearPassageModeCallback extends LockCallback {
    void onClearPassageModeSuccess();
}
