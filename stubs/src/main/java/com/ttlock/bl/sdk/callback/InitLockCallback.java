/* Lock SDK replacement (not served here): the answer to TTLockClient.initLock. */
package com.ttlock.bl.sdk.callback;

public interface InitLockCallback extends LockCallback {
    void onInitLockSuccess(String lockData);
}
