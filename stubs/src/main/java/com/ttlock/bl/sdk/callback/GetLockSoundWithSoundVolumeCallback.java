/* Lock SDK replacement: answers TTLockClient.getLockSoundWithSoundVolume. */
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.SoundVolume;

public interface GetLockSoundWithSoundVolumeCallback extends LockCallback {
    void onGetLockSoundSuccess(boolean on, SoundVolume soundVolume);
}
