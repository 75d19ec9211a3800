/* Lock SDK replacement (not served here): the answer to TTLockClient.setPowerSaverWorkMode. */
package com.ttlock.bl.sdk.callback;

public interface SetPowerSaverWorkModeCallback extends LockCallback {
    void onSetPowerSaverWorkModeSuccess();
}
