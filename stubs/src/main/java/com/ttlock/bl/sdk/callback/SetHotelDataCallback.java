/* Lock SDK replacement: answers TTLockClient.setHotelData. */
package com.ttlock.bl.sdk.callback;

public interface SetHotelDataCallback extends LockCallback {
    void onSetHotelDataSuccess();
}
