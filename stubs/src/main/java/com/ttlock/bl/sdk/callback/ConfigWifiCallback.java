/* Lock SDK replacement (not served here): the answer to TTLockClient.configWifi. */
package com.ttlock.bl.sdk.callback;

public interface ConfigWifiCallback extends LockCallback {
    void onConfigWifiSuccess();
}
