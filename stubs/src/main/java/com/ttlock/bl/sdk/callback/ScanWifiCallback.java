/* Lock SDK replacement: answers TTLockClient.scanWifi; the networks come in batches. */
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.gateway.model.WiFi;
import java.util.List;

public interface ScanWifiCallback extends LockCallback {
    void onScanWifi(List<WiFi> wiFis);

    void onScanWifiFinished();
}
