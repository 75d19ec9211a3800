/* Lock SDK replacement: answers TTLockClient.addICCard. */
package com.ttlock.bl.sdk.callback;

public interface AddICCardCallback extends LockCallback {
    void onEnterAddMode();

    void onAddICCardSuccess(long cardNumber);
}
