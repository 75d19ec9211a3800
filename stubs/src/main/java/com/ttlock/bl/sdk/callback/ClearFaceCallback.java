/* Lock SDK replacement (not served here): the answer to TTLockClient.clearFace. */
package com.ttlock.bl.sdk.callback;

public interface ClearFaceCallback extends LockCallback {
    void onClearSuccess();
}
