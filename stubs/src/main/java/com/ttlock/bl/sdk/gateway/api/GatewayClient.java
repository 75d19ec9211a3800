/*
 * Replacement for the lock SDK's gateway client (not served here): it works on the gateways that the
 * device stand-in (devices.InRange) has in range, one connected at a time. Callbacks run on the
 * calling thread.
 */
package com.ttlock.bl.sdk.gateway.api;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.entity.IpSetting;
import com.ttlock.bl.sdk.gateway.callback.ConfigIpCallback;
import com.ttlock.bl.sdk.gateway.callback.ConnectCallback;
import com.ttlock.bl.sdk.gateway.callback.GatewayCallback;
import com.ttlock.bl.sdk.gateway.callback.InitGatewayCallback;
import com.ttlock.bl.sdk.gateway.callback.ScanGatewayCallback;
import com.ttlock.bl.sdk.gateway.callback.ScanWiFiByGatewayCallback;
import com.ttlock.bl.sdk.gateway.model.ConfigureGatewayInfo;
import com.ttlock.bl.sdk.gateway.model.DeviceInfo;
import com.ttlock.bl.sdk.gateway.model.GatewayError;

import devices.InRange;

public class GatewayClient {
    private static final GatewayClient DEFAULT = new GatewayClient();
    private Context context;
    private Runnable stopScan = () -> {
    };
    private InRange.Gateway connected;

    public static GatewayClient getDefault() {
        return DEFAULT;
    }

    public boolean isBLEEnabled(Context context) {
        return TTLockClient.getDefault().isBLEEnabled(context);
    }

    public void requestBleEnable(Activity activity) {
        TTLockClient.getDefault().requestBleEnable(activity);
    }

    public void prepareBTService(Context context) {
        // In this stub the call only keeps the application context and starts no Bluetooth
        // service, unlike the TTLock SDK, where it prepares the Bluetooth service that later scans
        // and connections use.
        this.context = context.getApplicationContext();
    }

    private boolean radioWorks() {
        return TTLockClient.radioError(context) == null;
    }

    public void startScanGateway(ScanGatewayCallback callback) {
        stopScanGateway();
        if (!radioWorks()) {
            callback.onScanFailed(GatewayError.BLUETOOTH_OFF.getErrorCode());
            return;
        }
        stopScan = InRange.scan(InRange.Gateway.class, gateway -> callback.onScanGatewaySuccess(new ExtendedBluetoothDevice(gateway)));
    }

    public void stopScanGateway() {
        stopScan.run();
    }

    /** Connects the gateway when it is still in range, else reports the disconnect. */
    public void connectGateway(ExtendedBluetoothDevice device, ConnectCallback callback) {
        // The gateway is looked up at once among those in range, with no Bluetooth link made,
        // whereas the TTLock SDK opens a Bluetooth connection to the gateway.
        InRange.Gateway gateway = radioWorks() ? InRange.find(InRange.Gateway.class, device.getAddress()) : null;
        connected = gateway;
        if (gateway == null) {
            callback.onDisconnected();
        } else {
            callback.onConnectSuccess(new ExtendedBluetoothDevice(gateway));
        }
    }

    public void disconnectGateway() {
        // This stub only forgets the gateway: no link is closed and no callback fires, unlike the
        // TTLock SDK, which ends its Bluetooth connection to the gateway.
        connected = null;
    }

    /** The connected gateway when it has that MAC (any MAC for null) and is still in range, else null after onFail. */
    private InRange.Gateway connected(String mac, GatewayCallback callback) {
        boolean ok = connected != null && (mac == null || connected.mac.equals(mac))
                && InRange.find(InRange.Gateway.class, connected.mac) != null && radioWorks();
        if (!ok) {
            callback.onFail(GatewayError.NOT_CONNECTED);
        }
        return ok ? connected : null;
    }

    /** Puts the connected gateway on the named Wi-Fi network for its owner. */
    public void initGateway(ConfigureGatewayInfo info, InitGatewayCallback callback) {
        InRange.Gateway gateway = connected(null, callback);
        if (gateway == null) {
            return;
        }
        InRange.Network network = gateway.network(info.ssid);
        if (network == null) {
            callback.onFail(GatewayError.WIFI_NOT_FOUND);
        } else if (!network.password.equals(info.wifiPwd)) {
            callback.onFail(GatewayError.WRONG_WIFI_PASSWORD);
        } else {
            gateway.uid = info.uid;
            gateway.plugName = info.plugName;
            gateway.ssid = info.ssid;
            callback.onInitGatewaySuccess(new DeviceInfo(gateway.modelNum, gateway.hardwareRevision, gateway.firmwareRevision, gateway.networkMac));
        }
    }

    /** The networks that the gateway sees, in batches, then success. */
    public void scanWiFiByGateway(String mac, ScanWiFiByGatewayCallback callback) {
        InRange.Gateway gateway = connected(String.valueOf(mac), callback);
        if (gateway == null) {
            return;
        }
        TTLockClient.wifiBatches(gateway).forEach(callback::onScanWiFiByGateway);
        callback.onScanWiFiByGatewaySuccess();
    }

    public void configIp(String mac, IpSetting ipSetting, ConfigIpCallback callback) {
        InRange.Gateway gateway = connected(String.valueOf(mac), callback);
        if (gateway != null) {
            gateway.ipSetting = (JSONObject) JSON.toJSON(ipSetting);
            callback.onConfigIpSuccess();
        }
    }
}
