/* Lock SDK replacement: answers RemoteClient.getRemoteSystemInfo. */
package com.ttlock.bl.sdk.remote.callback;

import com.ttlock.bl.sdk.callback.LockCallback;
import com.ttlock.bl.sdk.entity.SystemInfo;

public interface GetRemoteSystemInfoCallback extends LockCallback {
    void onGetSystemInfoSuccess(SystemInfo systemInfo);
}
