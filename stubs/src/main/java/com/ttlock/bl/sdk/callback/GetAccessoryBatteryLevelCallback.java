/* Lock SDK replacement (not served here): the answer to TTLockClient.getAccessoryBatteryLevel. */
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.AccessoryInfo;

public interface GetAccessoryBatteryLevelCallback extends LockCallback {
    void onGetAccessoryBatteryLevelSuccess(AccessoryInfo info);
}
