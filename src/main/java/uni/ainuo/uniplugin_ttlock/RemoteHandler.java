/*
 * Follows the same pattern as door sensors. scanRemote fills mCachedRemote and reports each
 * remote, and initializeRemote needs a MAC from that cache and answers with battery level and
 * system info. The other calls work on the lock through lockData. Add and modify read the remote's
 * MAC and its dates from one JS object. The SDK's system info is flattened into plain JSON through
 * fastjson.
 */
package uni.ainuo.uniplugin_ttlock;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.AddRemoteCallback;
import com.ttlock.bl.sdk.callback.ClearRemoteCallback;
import com.ttlock.bl.sdk.callback.DeleteRemoteCallback;
import com.ttlock.bl.sdk.callback.ModifyRemoteValidityPeriodCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.SystemInfo;
import com.ttlock.bl.sdk.remote.api.RemoteClient;
import com.ttlock.bl.sdk.remote.callback.GetRemoteSystemInfoCallback;
import com.ttlock.bl.sdk.remote.callback.InitRemoteCallback;
import com.ttlock.bl.sdk.remote.callback.ScanRemoteCallback;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.util.HashMap;

/**
 * The remote methods of TTLockModule: remotes are scanned and initialised through RemoteClient and
 * added to a lock through TTLockClient. Replies go through the module's makeSuccess / makeError.
 */
public class RemoteHandler {
    /**
     * The owning module, used for Bluetooth preparation and to shape every reply.
     */
    private final TTLockModule module;
    /**
     * The remotes that the last scanRemote found, by MAC, so that initializeRemote can hand the SDK
     * the scanned device.
     */
    private final HashMap<String, ExtendedBluetoothDevice> mCachedRemote = new HashMap<>();

    public RemoteHandler(TTLockModule module) {
        this.module = module;
    }

    public void scanRemote(UniJSCallback callback) {
        module.prepareBTService();
        // Cleared at each new scan, so only remotes from the latest scan can be initialised.
        mCachedRemote.clear();
        RemoteClient.getDefault().startScan(new ScanRemoteCallback() {
            @Override
            public void onScanRemote(ExtendedBluetoothDevice device) {
                // Cached before JS hears of the remote, so an initializeRemote sent in answer
                // already finds it.
                mCachedRemote.put(device.getAddress(), device);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("remoteName", device.getName());
                jsonObject.put("remoteMac", device.getAddress());
                jsonObject.put("rssi", device.getRssi());
                if (callback != null) {
                    // Kept alive because one reply goes out per remote found, e.g.
                    // {remoteName:'R',remoteMac:'RR:01',rssi:-45}.
                    callback.invokeAndKeepAlive(jsonObject);
                }
            }
        });
    }

    public void stopScan() {
        RemoteClient.getDefault().stopScan();
    }

    private static JSONObject systemInfo2Json(SystemInfo systemInfo) {
        // A round trip through a JSON string turns the bean's getters into keys, e.g. modelNum
        // 'A1', hardwareRevision '1.0' and firmwareRevision '1.0.0' in the tests.
        return JSONObject.parseObject(JSONObject.toJSONString(systemInfo));
    }

    /**
     * remoteMac is the MAC of a remote that scanRemote found; any other gets the errorCode -1 reply,
     * as initLock gives.
     */
    public void initializeRemote(String lockData, String remoteMac, UniJSCallback callback) {
        ExtendedBluetoothDevice device = mCachedRemote.get(remoteMac);
        // A MAC that the latest scan did not report ends here with errorCode -1 and no SDK call,
        // even when the remote is in range but no scan ran.
        if (TextUtils.isEmpty(remoteMac) || device == null) {
            module.makeDeviceNotFound(callback);
            return;
        }
        RemoteClient.getDefault().initialize(device, lockData, new InitRemoteCallback() {
            @Override
            public void onInitSuccess(int batteryLevel, SystemInfo info) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("remoteMac", device.getAddress());
                jsonObject.put("batteryLevel", batteryLevel);
                // Here the system info is nested under systemInfo, while getRemoteSystemInfo puts
                // its fields at the top level.
                jsonObject.put("systemInfo", systemInfo2Json(info));
                module.makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                module.makeError(callback, error);
            }
        });
    }

    public void getRemoteSystemInfo(String lockData, UniJSCallback callback) {
        RemoteClient.getDefault().getRemoteSystemInfo(lockData, new GetRemoteSystemInfoCallback() {
            @Override
            public void onGetSystemInfoSuccess(SystemInfo systemInfo) {
                // The fields sit at the top level of the reply, so JS reads modelNum directly.
                module.makeSuccess(callback, systemInfo2Json(systemInfo));
            }

            @Override
            public void onFail(LockError error) {
                module.makeError(callback, error);
            }
        });
    }

    /**
     * data is {remoteMac, startDate, endDate}; the lock keeps the remote under its MAC.
     */
    public void addRemote(String lockData, JSONObject data, String lockMac, UniJSCallback callback) {
        // The SDK takes remoteMac, then validity, then lockData; data's remoteMac key is ignored
        // by options2ValidityInfo.
        TTLockClient.getDefault().addRemote(data.getString("remoteMac"), AppUtil.options2ValidityInfo(data), lockData, new AddRemoteCallback() {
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

    public void modifyRemoteValidityPeriod(String lockData, JSONObject data, String lockMac, UniJSCallback callback) {
        // The whole period is sent again, so a date missing from data becomes 0; e.g. endDate 9
        // with startDate 1 gives 1 to 9.
        TTLockClient.getDefault().modifyRemoteValidityPeriod(data.getString("remoteMac"), AppUtil.options2ValidityInfo(data), lockData, new ModifyRemoteValidityPeriodCallback() {
            @Override
            public void onModifySuccess() {
                JSONObject jsonObject = new JSONObject();
                module.makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                module.makeError(callback, error);
            }
        });
    }

    public void deleteRemote(String lockData, String remoteNumber, UniJSCallback callback) {
        // remoteNumber goes to the SDK as the remote's identifier; the tests pass the remote's
        // MAC, and one the lock never added fails with NOT_FOUND.
        TTLockClient.getDefault().deleteRemote(remoteNumber, lockData, new DeleteRemoteCallback() {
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

    public void clearRemote(String lockData, UniJSCallback callback) {
        // Removes every remote from the lock in one call.
        TTLockClient.getDefault().clearRemote(lockData, new ClearRemoteCallback() {
            @Override
            public void onClearSuccess() {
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
