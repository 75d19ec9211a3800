/* Lock SDK replacement (not served here): the answer to TTLockClient.deleteICCard. */
package com.ttlock.bl.sdk.callback;

public interface DeleteICCardCallback extends LockCallback {
    void onDeleteICCardSuccess();
}
