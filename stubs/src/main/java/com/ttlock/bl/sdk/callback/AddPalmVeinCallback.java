/* Lock SDK replacement: answers TTLockClient.addPalmVein. */
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.PalmVeinCollectionStatus;

public interface AddPalmVeinCallback extends LockCallback {
    void onEnterAddMode();

    void onCollectionStatus(PalmVeinCollectionStatus status);

    void onAddFinished(long palmVeinNumber);
}
