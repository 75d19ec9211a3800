/* Lock SDK replacement (not served here): the answer to TTLockClient.getAllValidICCards. */
package com.ttlock.bl.sdk.callback;

public interface GetAllValidICCardCallback extends LockCallback {
    void onGetAllValidICCardSuccess(String cardDataStr);
}
