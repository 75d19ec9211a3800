/* Lock SDK replacement: answers TTLockClient.setLiftControlableFloors. */
package com.ttlock.bl.sdk.callback;

public interface SetLiftControlableFloorsCallback extends LockCallback {
    void onSetLiftControlableFloorsSuccess();
}
