/* Lock SDK replacement: answers GatewayClient.connectGateway. */
package com.ttlock.bl.sdk.gateway.callback;

import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;

public interface ConnectCallback {
    void onConnectSuccess(ExtendedBluetoothDevice device);

    void onDisconnected();
}
