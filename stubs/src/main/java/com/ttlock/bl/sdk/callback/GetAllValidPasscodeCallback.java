/* Lock SDK replacement: answers TTLockClient.getAllValidPasscodes. */
package com.ttlock.bl.sdk.callback;

public interface GetAllValidPasscodeCallback extends LockCallback {
    void onGetAllValidPasscodeSuccess(String passcodeList);
}
