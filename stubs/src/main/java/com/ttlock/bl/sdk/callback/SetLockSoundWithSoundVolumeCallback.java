/* Lock SDK replacement (not served here): the answer to TTLockClient.setLockSoundWithSoundVolume. */
package com.ttlock.bl.sdk.callback;

public interface SetLockSoundWithSoundVolumeCallback extends LockCallback {
    void onSetLockSoundSuccess();
}
