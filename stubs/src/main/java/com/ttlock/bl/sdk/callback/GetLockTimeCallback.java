/* Lock SDK replacement: answers TTLockClient.getLockTime. */
package com.ttlock.bl.sdk.callback;

public interface GetLockTimeCallback extends LockCallback {
    void onGetLockTimeSuccess(long lockTimestamp);
}
