/* Lock SDK replacement: answers TTLockClient.getWifiInfo. */
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.WifiLockInfo;

public interface GetWifiInfoCallback extends LockCallback {
    void onGetWiFiInfoSuccess(WifiLockInfo wifiLockInfo);
}
