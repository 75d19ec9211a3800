/* Lock SDK replacement: answers TTLockClient.clearPalmVein. */
package com.ttlock.bl.sdk.callback;

public interface ClearPalmVeinCallback extends LockCallback {
    void onClearSuccess();
}
