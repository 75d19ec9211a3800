/* Lock SDK replacement (not served here): the answer to TTLockClient.setHotelData. */
package com.ttlock.bl.sdk.callback;

public interface SetHotelDataCallback extends LockCallback {
    void onSetHotelDataSuccess();
}
