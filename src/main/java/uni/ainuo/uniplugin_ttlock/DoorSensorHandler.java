/*
 * Scanning fills mCachedSensor and reports each sensor to JS on a kept-alive callback.
 * initDoorSensor then works only on a MAC from that cache. The lock-side calls take lockData,
 * alone or with the lock's MAC, and answer once. The tests show how replies look: success replies
 * are the given object with status 1 added, and failures carry errorCode but no status.
 */
package uni.ainuo.uniplugin_ttlock;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.AddDoorSensorCallback;
import com.ttlock.bl.sdk.callback.DeleteDoorSensorCallback;
import com.ttlock.bl.sdk.callback.SetDoorSensorAlertTimeCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.wirelessdoorsensor.WirelessDoorSensorClient;
import com.ttlock.bl.sdk.wirelessdoorsensor.callback.InitDoorSensorCallback;
import com.ttlock.bl.sdk.wirelessdoorsensor.callback.ScanWirelessDoorSensorCallback;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.util.HashMap;

/**
 * The door-sensor methods of TTLockModule: sensors are scanned and initialised through
 * WirelessDoorSensorClient and paired with a lock through TTLockClient. Replies go through the
 * module's makeSuccess / makeError.
 */
public class DoorSensorHandler {
    /**
     * The owning module, used for Bluetooth preparation and to shape every reply.
     */
    private final TTLockModule module;
    /**
     * The door sensors that the last startScanDoorSensor found, by MAC, so that initDoorSensor can
     * hand the SDK the scanned device.
     */
    private final HashMap<String, ExtendedBluetoothDevice> mCachedSensor = new HashMap<>();

    public DoorSensorHandler(TTLockModule module) {
        this.module = module;
    }

    public void startScanDoorSensor(UniJSCallback callback) {
        module.prepareBTService();
        // Cleared at each new scan, so only sensors from the latest scan can be initialised; a MAC
        // from an earlier scan gets the not-found reply until it is seen again.
        mCachedSensor.clear();
        WirelessDoorSensorClient.getDefault().startScan(new ScanWirelessDoorSensorCallback() {
            @Override
            public void onScan(ExtendedBluetoothDevice device) {
                // Cached before JS hears of the sensor, so an initDoorSensor sent in answer to
                // this result already finds it.
                mCachedSensor.put(device.getAddress(), device);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("doorSensorName", device.getName());
                jsonObject.put("doorSensorMac", device.getAddress());
                jsonObject.put("rssi", device.getRssi());
                if (callback != null) {
                    // Kept alive because the same callback gets one reply per sensor found, e.g.
                    // {doorSensorName:'D',doorSensorMac:'DD:01',rssi:-55}.
                    callback.invokeAndKeepAlive(jsonObject);
                }
            }
        });
    }

    public void stopScanDoorSensor() {
        WirelessDoorSensorClient.getDefault().stopScan();
    }

    /**
     * A MAC that startScanDoorSensor did not find gets the errorCode -1 reply, as initLock gives.
     */
    public void initDoorSensor(String lockData, String doorSensorMac, UniJSCallback callback) {
        ExtendedBluetoothDevice device = mCachedSensor.get(doorSensorMac);
        // The lookup runs first, and an empty MAC or one absent from the cache ends here without
        // any SDK call.
        if (TextUtils.isEmpty(doorSensorMac) || device == null) {
            module.makeDeviceNotFound(callback);
            return;
        }
        WirelessDoorSensorClient.getDefault().initialize(device, lockData, new InitDoorSensorCallback() {
            @Override
            public void onInitSuccess(int batteryLevel) {
                JSONObject jsonObject = new JSONObject();
                // The address comes from the cached device, the same string that keys the cache.
                jsonObject.put("doorSensorMac", device.getAddress());
                jsonObject.put("batteryLevel", batteryLevel);
                module.makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                module.makeError(callback, error);
            }
        });
    }

    public void addDoorSensor(String lockData, String lockMac, UniJSCallback callback) {
        // Pairing happens on the lock; in the tests, a sensor that was never initialised gets
        // NOT_FOUND here.
        TTLockClient.getDefault().addDoorSensor(lockData, lockMac, new AddDoorSensorCallback() {
            @Override
            public void onAddSuccess() {
                JSONObject jsonObject = new JSONObject();
                module.makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                module.makeError(callback, error);
            }
        });
    }

    public void deleteDoorSensor(String lockData, UniJSCallback callback) {
        TTLockClient.getDefault().deleteDoorSensor(lockData, new DeleteDoorSensorCallback() {
            @Override
            public void onDeleteSuccess() {
                JSONObject jsonObject = new JSONObject();
                module.makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                module.makeError(callback, error);
            }
        });
    }

    public void setDoorSensorAlertTime(int alertTime, String lockData, UniJSCallback callback) {
        // alertTime is passed on unchanged; in the tests, 30 reaches the lock as 30.
        TTLockClient.getDefault().setDoorSensorAlertTime(alertTime, lockData, new SetDoorSensorAlertTimeCallback() {
            @Override
            public void onSetSuccess() {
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
