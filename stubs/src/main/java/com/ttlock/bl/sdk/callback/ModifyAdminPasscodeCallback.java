/* Lock SDK replacement: answers TTLockClient.modifyAdminPasscode. */
package com.ttlock.bl.sdk.callback;

public interface ModifyAdminPasscodeCallback extends LockCallback {
    void onModifyAdminPasscodeSuccess(String passcode);
}
