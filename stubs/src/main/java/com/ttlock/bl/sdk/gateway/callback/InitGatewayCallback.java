/* Lock SDK replacement: answers GatewayClient.initGateway. */
package com.ttlock.bl.sdk.gateway.callback;

import com.ttlock.bl.sdk.gateway.model.DeviceInfo;

public interface InitGatewayCallback extends GatewayCallback {
    void onInitGatewaySuccess(DeviceInfo deviceInfo);
}
