/* Lock SDK replacement: answers RemoteClient.initialize. */
package com.ttlock.bl.sdk.remote.callback;

import com.ttlock.bl.sdk.callback.LockCallback;
import com.ttlock.bl.sdk.entity.SystemInfo;

public interface InitRemoteCallback extends LockCallback {
    void onInitSuccess(int batteryLevel, SystemInfo systemInfo);
}
