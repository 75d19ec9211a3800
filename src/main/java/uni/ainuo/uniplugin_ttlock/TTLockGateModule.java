/*
 * Exposes a Bluetooth gateway setup flow to uni-app JavaScript: Bluetooth permissions and
 * enabling, gateway scanning, connecting, initializing with Wi-Fi credentials, Wi-Fi scanning
 * through the gateway, and IP configuration. Each step delegates to the shared
 * GatewayClient.getDefault() instance. Scan results are stored in a static map keyed by MAC, and
 * connectGateway only finds devices recorded there, so a scan must run before a connect. Results
 * return to JavaScript as fastjson objects through UniJSCallback. Most failures also go through
 * makeSuccess with a preset status, so callers tell outcomes apart by the status field rather than
 * by which callback fires.
 */
package uni.ainuo.uniplugin_ttlock;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.entity.IpSetting;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.gateway.api.GatewayClient;
import com.ttlock.bl.sdk.gateway.callback.ConfigIpCallback;
import com.ttlock.bl.sdk.gateway.callback.ConnectCallback;
import com.ttlock.bl.sdk.gateway.callback.InitGatewayCallback;
import com.ttlock.bl.sdk.gateway.callback.ScanGatewayCallback;
import com.ttlock.bl.sdk.gateway.callback.ScanWiFiByGatewayCallback;
import com.ttlock.bl.sdk.gateway.model.ConfigureGatewayInfo;
import com.ttlock.bl.sdk.gateway.model.DeviceInfo;
import com.ttlock.bl.sdk.gateway.model.GatewayError;
import com.ttlock.bl.sdk.gateway.model.WiFi;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TTLockGateModule extends UniModule {
    String TAG = "TTLockGateModule";

    /**
     * Builds an errorCode/errorMsg payload from a LockError, logs it, and invokes the callback
     * once. Unlike makeSuccess, it adds no status field.
     */
    public void makeError(UniJSCallback callback, LockError error) {
        JSONObject argument = new JSONObject();
        argument.put("errorCode", error.getErrorCode());
        argument.put("errorMsg", error.getErrorMsg());
        Log.d("ttlock_", error.getErrorCode() + "_" + error.getErrorMsg());
        if (callback != null) {
            callback.invoke(argument);
        }
    }

    /**
     * Adds status 1 only when the payload has no status yet, and mutates the argument in place.
     * Failure paths preset status (-1 or a gateway error code) so it is kept. For example, the
     * empty object from onConfigIpSuccess arrives in JavaScript as {"status":1}.
     */
    public void makeSuccess(UniJSCallback callback, JSONObject argument) {
        if (callback != null) {
            if (argument.get("status") == null) {
                argument.put("status", 1);
            }
            callback.invoke(argument);
        }
    }

    public void makeToast(String message) {
        Toast.makeText(mUniSDKInstance.getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Static, so it is shared by every module instance for the life of the process. It holds the
     * most recently accepted scan result per MAC address. The code here only replaces entries and
     * never clears the map.
     */
    private static HashMap<String, ExtendedBluetoothDevice> mCachedDevice = new HashMap<>();

    /**
     * Returns the device when its MAC is new, or when its setting-mode flag differs from the
     * cached copy, which then replaces the old entry; otherwise it returns null. Trace: A (mode
     * false) is returned; A again with mode false gives null; A with mode true replaces the entry
     * and is returned. The empty-map branch behaves the same as a lookup miss.
     */
    private ExtendedBluetoothDevice cacheAndFilterScanDevice(ExtendedBluetoothDevice device) {
        String lockMac = device.getAddress();

        if (mCachedDevice.isEmpty()) {
            mCachedDevice.put(lockMac, device);
            return device;
        } else {
            ExtendedBluetoothDevice cachedDevice = mCachedDevice.get(lockMac);
            if (cachedDevice == null) {
                mCachedDevice.put(lockMac, device);
                return device;
            } else {
                if (device.isSettingMode() != cachedDevice.isSettingMode()) {
                    mCachedDevice.remove(lockMac);
                    mCachedDevice.put(lockMac, device);
                    return device;
                } else {
                    return null;
                }
            }
        }
    }

    /**
     * Runs off the UI thread and returns the client's Bluetooth state to JavaScript synchronously.
     */
    @UniJSMethod(uiThread = false)
    public boolean isBLEEnabled() {
        return GatewayClient.getDefault().isBLEEnabled(mUniSDKInstance.getContext());
    }

    @UniJSMethod(uiThread = true)
    public void requestBleEnable() {
        try {
            Log.d(TAG, "开始请求蓝牙权限");
            // Assumes the uni-app context is an Activity. A ClassCastException lands in the catch
            // below, which logs it and shows a toast.
            Activity activity = (Activity) mUniSDKInstance.getContext();

            // 根据Android版本选择权限列表
            String[] requiredPermissions;

            // Android 12 made BLUETOOTH_SCAN, BLUETOOTH_CONNECT and BLUETOOTH_ADVERTISE runtime
            // permissions, so they are requested only there. Older versions need only location
            // permissions for BLE scanning.
            if (AppUtil.isAndroid12OrOver()) {
                // Android 12+ 权限列表
                requiredPermissions = new String[]{
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.BLUETOOTH_CONNECT",
                        "android.permission.BLUETOOTH_SCAN",
                        "android.permission.BLUETOOTH_ADVERTISE"
                };
            } else {
                // Android 11 及以下权限列表
                requiredPermissions = new String[]{
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                };
            }

            // 发起权限请求
            XXPermissions.with(activity)
                    .permission(requiredPermissions)
                    .request(new OnPermissionCallback() {
                        // XXPermissions can report a partial grant here. Bluetooth enabling is
                        // requested only when allGranted is true; otherwise it just logs a
                        // warning.
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            Log.d(TAG, "权限回调 - 已授予: " + permissions + ", 全部授予: " + allGranted);

                            if (allGranted) {
                                // Enabling failures are only logged, and nothing is reported back
                                // to JavaScript.
                                try {
                                    // 所有蓝牙相关权限已授权，启用蓝牙
                                    GatewayClient.getDefault().requestBleEnable(activity);

                                } catch (Exception e) {
                                    Log.e(TAG, "蓝牙启用失败: " + e.getMessage(), e);
                                }
                            } else {
                                Log.w(TAG, "部分权限未授予");
                            }
                        }

                        // Only a toast is shown. doNotAskAgain is not acted on, so there is no
                        // redirect to settings.
                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            Log.e(TAG, "权限被拒绝: " + permissions);

                            Toast.makeText(mUniSDKInstance.getContext(), "权限未完全开启，程序将无法正常工作", Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (
                Exception e) {
            Log.e(TAG, "requestBleEnable 异常: " + e.getMessage(), e);

            Toast.makeText(mUniSDKInstance.getContext(), "权限请求失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Prepares the client's Bluetooth service, which scanning relies on. startScanGateway calls
     * this itself before each scan.
     */
    @UniJSMethod(uiThread = false)
    public void prepareBTService() {
        Log.d("ttlock_", "prepareBTService");
        GatewayClient.getDefault().prepareBTService(mUniSDKInstance.getContext());
    }

    // 权限相关常量
    private static final int PERMISSIONS_REQUEST_CODE = 1;
    private List<String> permissions = new ArrayList<>();

    /**
     * Each discovered gateway is sent as name, MAC, RSSI and type through invokeAndKeepAlive, so
     * one callback receives many results. A scan failure uses invoke, which ends that callback.
     */
    @UniJSMethod(uiThread = true)
    public void startScanGateway(final UniJSCallback callback) {
        prepareBTService();
        Log.d("ttlock_", "scan start");
        GatewayClient.getDefault().startScanGateway(new ScanGatewayCallback() {
            @Override
            public void onScanGatewaySuccess(ExtendedBluetoothDevice device) {
                Log.d("ttlock_", "onScanLockSuccess");
                if (device != null) {
                    // Caching here is what lets connectGateway later find the device by MAC. The
                    // return value is ignored, so repeated sightings still reach JavaScript.
                    cacheAndFilterScanDevice(device);
                    JSONObject json = new JSONObject();
                    json.put("gatewayName", device.getName());
                    json.put("gatewayMac", device.getAddress());
                    json.put("RSSI", device.getRssi());
                    json.put("type", device.getGatewayType());

                    if (callback != null) {
                        callback.invokeAndKeepAlive(json);
                    }
                }
            }

            // The failure payload has only errorCode and no status field, unlike the other error
            // paths.
            @Override
            public void onScanFailed(int errorCode) {
                Log.d("ttlock_", "onScanLockerror");
                JSONObject json = new JSONObject();
                json.put("errorCode", errorCode);

                if (callback != null) {
                    callback.invoke(json);
                }
            }
        });


    }

    @UniJSMethod(uiThread = true)
    public void stopScanGateway() {
        GatewayClient.getDefault().stopScanGateway();
    }

    /**
     * The map lookup happens before the emptiness check, which is harmless because HashMap.get
     * tolerates null. An empty MAC, or one not seen in a scan, takes the status -1 branch.
     */
    @UniJSMethod(uiThread = true)
    public void connectGateway(final String mac, final UniJSCallback callback) {
        ExtendedBluetoothDevice device = mCachedDevice.get(mac);
        if (!TextUtils.isEmpty(mac) && device != null) {
            GatewayClient.getDefault().connectGateway(device, new ConnectCallback() {
                // The callback's device parameter shadows the cached one, so the payload describes
                // the device the client actually connected to.
                @Override
                public void onConnectSuccess(ExtendedBluetoothDevice device) {

                    JSONObject json = new JSONObject();
                    json.put("gatewayName", device.getName());
                    json.put("gatewayMac", device.getAddress());
                    json.put("RSSI", device.getRssi());

                    json.put("type", device.getGatewayType());

                    if (callback != null) {
                        callback.invoke(json);
                    }
                }

                // A disconnect is reported through the same callback as success, with status and
                // errorCode -1. JavaScript must therefore check status.
                @Override
                public void onDisconnected() {
                    // 连接网关失败
                    JSONObject argument = new JSONObject();
                    argument.put("errorCode", -1);
                    argument.put("errorMsg", "连接网关失败");
                    argument.put("status", -1);
                    makeSuccess(callback, argument);
                }
            });
        } else {
            // 没有找到设备
            JSONObject argument = new JSONObject();
            argument.put("errorCode", -1);
            argument.put("errorMsg", "没有找到设备");
            // Same shape as the disconnect case: status and errorCode -1.
            argument.put("status", -1);
            makeSuccess(callback, argument);
        }

    }

    /**
     * GatewayClient.disconnectGateway takes no address, so it closes whatever gateway connection
     * the client currently holds.
     */
    @UniJSMethod(uiThread = true)
    public void disconnectGateway(String mac) {
        GatewayClient.getDefault().disconnectGateway();
    }

    /**
     * Maps JavaScript keys onto ConfigureGatewayInfo, with gatewayName mapped to plugName.
     * fastjson's getIntValue yields 0 when uid is missing, while absent string fields become null.
     */
    @UniJSMethod(uiThread = true)
    public void initGateway(JSONObject params, final UniJSCallback callback) {
        ConfigureGatewayInfo configureGatewayInfo = new ConfigureGatewayInfo();
        configureGatewayInfo.uid = params.getIntValue("uid");
        configureGatewayInfo.userPwd = params.getString("userPwd");
        configureGatewayInfo.ssid = params.getString("ssid");
        configureGatewayInfo.wifiPwd = params.getString("wifiPwd");
        configureGatewayInfo.plugName = params.getString("gatewayName");

        GatewayClient.getDefault().initGateway(configureGatewayInfo, new InitGatewayCallback() {

            @Override
            public void onInitGatewaySuccess(DeviceInfo deviceInfo) {
                // Round-trips DeviceInfo through a JSON string so JavaScript receives its
                // serialized bean properties. The success payload gets no status field because it
                // bypasses makeSuccess.
                JSONObject argument = JSON.parseObject(JSONObject.toJSONString(deviceInfo));
                if (callback != null) {
                    callback.invoke(argument);
                }
            }

            // Status is preset to the gateway error code so makeSuccess keeps it instead of
            // writing 1.
            @Override
            public void onFail(GatewayError error) {
                JSONObject argument = new JSONObject();
                argument.put("status", error.getErrorCode());
                argument.put("errorCode", error.getErrorCode());
                argument.put("errorMsg", error.getDescription());
                makeSuccess(callback, argument);
            }
        });
    }


    /**
     * Wi-Fi lists can arrive in several batches, so the callback is kept alive. Each batch is
     * wrapped as {"list":[...]} with no status field.
     */
    @UniJSMethod(uiThread = true)
    public void scanWiFiByGateway(final String deviceMac, final UniJSCallback callback) {
        GatewayClient.getDefault().scanWiFiByGateway(deviceMac, new ScanWiFiByGatewayCallback() {
            @Override
            public void onScanWiFiByGatewaySuccess() {
            }

            @Override
            public void onScanWiFiByGateway(List<WiFi> wiFis) {
                JSONArray  argument = JSONObject.parseArray(JSONObject.toJSONString(wiFis));
                JSONObject obj      = new JSONObject();
                obj.put("list", argument);
                if (callback != null) {
                    callback.invokeAndKeepAlive(obj);
                }
            }

            // Same failure shape as initGateway: status and errorCode both carry the gateway error
            // code.
            @Override
            public void onFail(GatewayError error) {
                JSONObject argument = new JSONObject();
                argument.put("status", error.getErrorCode());
                argument.put("errorCode", error.getErrorCode());
                argument.put("errorMsg", error.getDescription());
                makeSuccess(callback, argument);
            }
        });
    }

    /**
     * params are converted into IpSetting via a JSON string, so their keys must match IpSetting's
     * property names. A key with no matching property sets nothing.
     */
    @UniJSMethod(uiThread = true)
    public void configIp(final JSONObject params, final String deviceMac, final UniJSCallback callback) {
        IpSetting ipSetting = JSONObject.parseObject(JSONObject.toJSONString(params), IpSetting.class);
        GatewayClient.getDefault().configIp(deviceMac, ipSetting, new ConfigIpCallback() {
            @Override
            public void onConfigIpSuccess() {
                JSONObject argument = new JSONObject();
                makeSuccess(callback, argument);
            }

            // A failure here carries the gateway error code as status; success yields
            // {"status":1}.
            @Override
            public void onFail(GatewayError error) {
                JSONObject argument = new JSONObject();
                argument.put("status", error.getErrorCode());
                argument.put("errorCode", error.getErrorCode());
                argument.put("errorMsg", error.getDescription());
                makeSuccess(callback, argument);
            }
        });
    }

}
