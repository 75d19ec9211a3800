/* Lock SDK replacement: answers TTLockClient.configServer. */
package com.ttlock.bl.sdk.callback;

public interface ConfigServerCallback extends LockCallback {
    void onConfigServerSuccess();
}
