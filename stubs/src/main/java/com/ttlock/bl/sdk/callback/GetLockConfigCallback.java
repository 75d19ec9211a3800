/* Lock SDK replacement: answers TTLockClient.getLockConfig. */
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.TTLockConfigType;

public interface GetLockConfigCallback extends LockCallback {
    void onGetLockConfigSuccess(TTLockConfigType lockConfigType, boolean state);
}
