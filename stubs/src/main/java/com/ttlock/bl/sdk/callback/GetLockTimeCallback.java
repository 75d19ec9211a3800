/* Lock SDK replacement (not served here): the answer to TTLockClient.getLockTime. */
package com.ttlock.bl.sdk.callback;

public interface GetLockTimeCallback extends LockCallback {
    void onGetLockTimeSuccess(long lockTimestamp);
}
