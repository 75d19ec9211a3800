/* Lock SDK replacement (not served here): the answer to TTLockClient.createCustomPasscode. */
package com.ttlock.bl.sdk.callback;

public interface CreateCustomPasscodeCallback extends LockCallback {
    void onCreateCustomPasscodeSuccess(String passcode);
}
