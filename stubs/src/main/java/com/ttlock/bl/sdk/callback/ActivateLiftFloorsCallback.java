/* Lock SDK replacement: answers TTLockClient.activateLiftFloors. */
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.ActivateLiftFloorsResult;

public interface ActivateLiftFloorsCallback extends LockCallback {
    void onActivateLiftFloorsSuccess(ActivateLiftFloorsResult activateLiftFloorsResult);
}
