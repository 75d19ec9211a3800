/* Lock SDK replacement: answers TTLockClient.setLockConfig. */
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.TTLockConfigType;

public interface SetLockConfigCallback extends LockCallback {
    void onSetLockConfigSuccess(TTLockConfigType lockConfigType);
}
