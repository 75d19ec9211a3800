/* Lock SDK replacement: answers TTLockClient.configWifi. */
package com.ttlock.bl.sdk.callback;

public interface ConfigWifiCallback extends LockCallback {
    void onConfigWifiSuccess();
}
