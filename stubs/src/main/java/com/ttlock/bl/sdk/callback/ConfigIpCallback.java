/* Lock SDK replacement: answers TTLockClient.configIp. */
package com.ttlock.bl.sdk.callback;

public interface ConfigIpCallback extends LockCallback {
    void onConfigIpSuccess();
}
