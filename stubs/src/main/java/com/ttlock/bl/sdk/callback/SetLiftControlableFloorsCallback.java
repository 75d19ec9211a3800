/* Lock SDK replacement (not served here): the answer to TTLockClient.setLiftControlableFloors. */
package com.ttlock.bl.sdk.callback;

public interface SetLiftControlableFloorsCallback extends LockCallback {
    void onSetLiftControlableFloorsSuccess();
}
