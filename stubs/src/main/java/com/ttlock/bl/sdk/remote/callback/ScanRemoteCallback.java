/* Lock SDK replacement: what a remote scan reports. */
package com.ttlock.bl.sdk.remote.callback;

import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;

public interface ScanRemoteCallback {
    void onScanRemote(ExtendedBluetoothDevice device);
}
