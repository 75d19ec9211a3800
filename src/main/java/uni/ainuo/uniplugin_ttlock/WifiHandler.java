/*
 * Wi-Fi calls go to the lock through TTLockClient with lockData. scanWifi answers with network
 * lists on a kept-alive callback, while the two config calls answer once. A failure from any of
 * them goes through makeError, the scan included.
 */
package uni.ainuo.uniplugin_ttlock;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.ConfigServerCallback;
import com.ttlock.bl.sdk.callback.ConfigWifiCallback;
import com.ttlock.bl.sdk.callback.ScanWifiCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.gateway.model.WiFi;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.util.List;

/**
 * The lock Wi-Fi methods of TTLockModule. Replies go through the module's makeSuccess / makeError.
 */
public class WifiHandler {
    private final TTLockModule module;

    public WifiHandler(TTLockModule module) {
        this.module = module;
    }

    public void scanWifi(String lockData, UniJSCallback callback) {
        TTLockClient.getDefault().scanWifi(lockData, new ScanWifiCallback() {
            @Override
            public void onScanWifi(List<WiFi> wiFis) {
                // Keep-alive lets several list batches reach the same callback, as in
                // TTLockGateModule.scanWiFiByGateway.
                JSONArray argument = JSONObject.parseArray(JSONObject.toJSONString(wiFis));
                // Each batch is wrapped as {list:[...]}, e.g.
                // {list:[{ssid:'home',rssi:-30},{ssid:'work',rssi:-60}]} for two networks.
                JSONObject obj = new JSONObject();
                obj.put("list", argument);
                if (callback != null) {
                    callback.invokeAndKeepAlive(obj);
                }
            }

            @Override
            public void onScanWifiFinished() {
            }

            @Override
            public void onFail(LockError error) {
                // An error reply carries errorCode and no status, so JS can tell it apart from a
                // list batch.
                module.makeError(callback, error);
            }
        });
    }

    public void configWifi(String lockData, String ssid, String password, UniJSCallback callback) {
        // The SDK takes ssid, password and lockData in that order, not JS's order with lockData
        // first.
        TTLockClient.getDefault().configWifi(ssid, password, lockData, new ConfigWifiCallback() {
            @Override
            public void onConfigWifiSuccess() {
                JSONObject jsonObject = new JSONObject();
                module.makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                module.makeError(callback, error);
            }
        });
    }

    public void configServer(String lockData, String ip, String port, UniJSCallback callback) {
        // The port stays a string here; in the tests, "8080" is stored on the lock as the number
        // 8080.
        TTLockClient.getDefault().configServer(ip, port, lockData, new ConfigServerCallback() {
            @Override
            public void onConfigServerSuccess() {
                JSONObject jsonObject = new JSONObject();
                module.makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                module.makeError(callback, error);
            }
        });
    }
}
