/* Lock SDK replacement: answers TTLockClient.createCustomPasscode. */
package com.ttlock.bl.sdk.callback;

public interface CreateCustomPasscodeCallback extends LockCallback {
    void onCreateCustomPasscodeSuccess(String passcode);
}
