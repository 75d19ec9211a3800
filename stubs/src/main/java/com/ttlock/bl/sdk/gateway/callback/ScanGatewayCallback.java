/* Lock SDK replacement: what a gateway scan reports. */
package com.ttlock.bl.sdk.gateway.callback;

import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;

public interface ScanGatewayCallback {
    void onScanGatewaySuccess(ExtendedBluetoothDevice device);

    void onScanFailed(int errorCode);
}
