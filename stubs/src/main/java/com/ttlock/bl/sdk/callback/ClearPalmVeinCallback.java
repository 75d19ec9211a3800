/* Lock SDK replacement (not served here): the answer to TTLockClient.clearPalmVein. */
package com.ttlock.bl.sdk.callback;

public interface ClearPalmVeinCallback extends LockCallback {
    void onClearSuccess();
}
