/* Lock SDK replacement: answers GatewayClient.configIp. */
package com.ttlock.bl.sdk.gateway.callback;

public interface ConfigIpCallback extends GatewayCallback {
    void onConfigIpSuccess();
}
