/* Lock SDK replacement (not served here): the answer to TTLockClient.modifyRemoteValidityPeriod. */
package com.ttlock.bl.sdk.callback;

public interface ModifyRemoteValidityPeriodCallback extends LockCallback {
    void onModifySuccess();
}
