/* Lock SDK replacement (not served here): the answer to TTLockClient.modifyAdminPasscode. */
package com.ttlock.bl.sdk.callback;

public interface ModifyAdminPasscodeCallback extends LockCallback {
    void onModifyAdminPasscodeSuccess(String passcode);
}
