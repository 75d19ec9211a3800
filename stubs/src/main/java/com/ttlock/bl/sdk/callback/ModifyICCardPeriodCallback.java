/* Lock SDK replacement: answers TTLockClient.modifyICCardValidityPeriod. */
package com.ttlock.bl.sdk.callback;

public interface ModifyICCardPeriodCallback extends LockCallback {
    void onModifyICCardPeriodSuccess();
}
