/* Lock SDK replacement: answers TTLockClient.setHotelCardSector. */
package com.ttlock.bl.sdk.callback;

public interface SetHotelCardSectorCallback extends LockCallback {
    void onSetHotelCardSectorSuccess();
}
