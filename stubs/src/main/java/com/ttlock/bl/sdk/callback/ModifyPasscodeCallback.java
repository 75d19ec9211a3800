/* Lock SDK replacement: answers TTLockClient.modifyPasscode. */
package com.ttlock.bl.sdk.callback;

public interface ModifyPasscodeCallback extends LockCallback {
    void onModifyPasscodeSuccess();
}
