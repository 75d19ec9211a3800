/* Lock SDK replacement (not served here): the answer to TTLockClient.configIp. */
package com.ttlock.bl.sdk.callback;

public interface ConfigIpCallback extends LockCallback {
    void onConfigIpSuccess();
}
