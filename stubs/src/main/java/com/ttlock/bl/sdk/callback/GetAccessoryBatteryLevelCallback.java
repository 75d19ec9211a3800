/* Lock SDK replacement: answers TTLockClient.getAccessoryBatteryLevel. */
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.AccessoryInfo;

public interface GetAccessoryBatteryLevelCallback extends LockCallback {
    void onGetAccessoryBatteryLevelSuccess(AccessoryInfo info);
}
