/* Lock SDK replacement: answers TTLockClient.initLock. */
package com.ttlock.bl.sdk.callback;

public interface InitLockCallback extends LockCallback {
    void onInitLockSuccess(String lockData);
}
