/* Lock SDK replacement (not served here): the answer to TTLockClient.getAllValidPasscodes. */
package com.ttlock.bl.sdk.callback;

public interface GetAllValidPasscodeCallback extends LockCallback {
    void onGetAllValidPasscodeSuccess(String passcodeList);
}
