/* Lock SDK replacement (not served here): the answer to GatewayClient.configIp. */
package com.ttlock.bl.sdk.gateway.callback;

public interface ConfigIpCallback extends GatewayCallback {
    void onConfigIpSuccess();
}
