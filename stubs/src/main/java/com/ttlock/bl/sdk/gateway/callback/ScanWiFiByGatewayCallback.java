/* Lock SDK replacement: answers GatewayClient.scanWiFiByGateway: the networks in batches, then success. */
package com.ttlock.bl.sdk.gateway.callback;

import com.ttlock.bl.sdk.gateway.model.WiFi;

import java.util.List;

public interface ScanWiFiByGatewayCallback extends GatewayCallback {
    void onScanWiFiByGateway(List<WiFi> wiFis);

    void onScanWiFiByGatewaySuccess();
}
