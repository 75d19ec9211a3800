/* Lock SDK replacement (not served here): the answer to TTLockClient.configServer. */
package com.ttlock.bl.sdk.callback;

public interface ConfigServerCallback extends LockCallback {
    void onConfigServerSuccess();
}
