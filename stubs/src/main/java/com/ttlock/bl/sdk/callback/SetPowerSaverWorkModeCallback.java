/* Lock SDK replacement: answers TTLockClient.setPowerSaverWorkMode. */
package com.ttlock.bl.sdk.callback;

public interface SetPowerSaverWorkModeCallback extends LockCallback {
    void onSetPowerSaverWorkModeSuccess();
}
