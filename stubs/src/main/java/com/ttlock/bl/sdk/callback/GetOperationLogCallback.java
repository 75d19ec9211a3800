/* Lock SDK replacement: answers TTLockClient.getOperationLog. */
package com.ttlock.bl.sdk.callback;

public interface GetOperationLogCallback extends LockCallback {
    void onGetLogSuccess(String logJson);
}
