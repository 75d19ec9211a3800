/* Lock SDK replacement: answers TTLockClient.getAllValidICCards. */
package com.ttlock.bl.sdk.callback;

public interface GetAllValidICCardCallback extends LockCallback {
    void onGetAllValidICCardSuccess(String cardDataStr);
}
