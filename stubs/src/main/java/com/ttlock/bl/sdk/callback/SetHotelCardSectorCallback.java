/* Lock SDK replacement (not served here): the answer to TTLockClient.setHotelCardSector. */
package com.ttlock.bl.sdk.callback;

public interface SetHotelCardSectorCallback extends LockCallback {
    void onSetHotelCardSectorSuccess();
}
