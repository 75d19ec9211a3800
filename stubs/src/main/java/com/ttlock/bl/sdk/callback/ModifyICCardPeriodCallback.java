/* Lock SDK replacement (not served here): the answer to TTLockClient.modifyICCardValidityPeriod. */
package com.ttlock.bl.sdk.callback;

public interface ModifyICCardPeriodCallback extends LockCallback {
    void onModifyICCardPeriodSuccess();
}
