/* Lock SDK replacement: answers TTLockClient.clearPassageMode. */
package com.ttlock.bl.sdk.callback;

public interface ClearPassageModeCallback extends LockCallback {
    void onClearPassageModeSuccess();
}
