/* Lock SDK replacement: answers TTLockClient.setLockSoundWithSoundVolume. */
package com.ttlock.bl.sdk.callback;

public interface SetLockSoundWithSoundVolumeCallback extends LockCallback {
    void onSetLockSoundSuccess();
}
