/* Lock SDK replacement: answers TTLockClient.getBatteryLevel. */
package com.ttlock.bl.sdk.callback;

public interface GetBatteryLevelCallback extends LockCallback {
    void onGetBatteryLevelSuccess(int electricQuantity);
}
