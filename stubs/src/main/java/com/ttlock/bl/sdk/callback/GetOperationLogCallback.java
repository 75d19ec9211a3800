/* Lock SDK replacement (not served here): the answer to TTLockClient.getOperationLog. */
package com.ttlock.bl.sdk.callback;

public interface GetOperationLogCallback extends LockCallback {
    void onGetLogSuccess(String logJson);
}
