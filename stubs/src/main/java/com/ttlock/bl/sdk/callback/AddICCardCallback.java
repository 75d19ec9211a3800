/* Lock SDK replacement (not served here): the answer to TTLockClient.addICCard. */
package com.ttlock.bl.sdk.callback;

public interface AddICCardCallback extends LockCallback {
    void onEnterAddMode();

    void onAddICCardSuccess(long cardNumber);
}
