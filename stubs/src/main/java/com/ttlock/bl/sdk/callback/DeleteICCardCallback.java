/* Lock SDK replacement: answers TTLockClient.deleteICCard. */
package com.ttlock.bl.sdk.callback;

public interface DeleteICCardCallback extends LockCallback {
    void onDeleteICCardSuccess();
}
