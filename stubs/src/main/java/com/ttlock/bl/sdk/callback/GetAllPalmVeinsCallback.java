/* Lock SDK replacement (not served here): the answer to TTLockClient.getAllValidPalmVeins. */
package com.ttlock.bl.sdk.callback;

public interface GetAllPalmVeinsCallback extends LockCallback {
    void onGetAllPalmVeins(String palmVeinData);
}
