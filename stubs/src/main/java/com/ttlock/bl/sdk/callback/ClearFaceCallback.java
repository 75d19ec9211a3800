/* Lock SDK replacement: answers TTLockClient.clearFace. */
package com.ttlock.bl.sdk.callback;

public interface ClearFaceCallback extends LockCallback {
    void onClearSuccess();
}
