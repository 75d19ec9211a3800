/* Lock SDK replacement: answers TTLockClient.getAllValidPalmVeins. */
package com.ttlock.bl.sdk.callback;

public interface GetAllPalmVeinsCallback extends LockCallback {
    void onGetAllPalmVeins(String palmVeinData);
}
