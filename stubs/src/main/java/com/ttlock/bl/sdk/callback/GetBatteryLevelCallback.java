/* Lock SDK replacement (not served here): the answer to TTLockClient.getBatteryLevel. */
package com.ttlock.bl.sdk.callback;

public interface GetBatteryLevelCallback extends LockCallback {
    void onGetBatteryLevelSuccess(int electricQuantity);
}
