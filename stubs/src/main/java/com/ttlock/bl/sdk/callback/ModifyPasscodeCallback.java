/* Lock SDK replacement (not served here): the answer to TTLockClient.modifyPasscode. */
package com.ttlock.bl.sdk.callback;

public interface ModifyPasscodeCallback extends LockCallback {
    void onModifyPasscodeSuccess();
}
