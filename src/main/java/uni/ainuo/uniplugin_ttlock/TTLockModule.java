/*
 * Connects a uni-app JavaScript page to the TTLock Bluetooth SDK. Each method marked with
 * UniJSMethod takes JS arguments, usually the lockData string and the lock MAC, and calls
 * TTLockClient.getDefault() with an anonymous SDK callback that becomes a JSON reply. Success
 * replies go through makeSuccess, which adds status 1 unless a status is already set; failures go
 * through makeError, which sends errorCode and errorMsg. startScanLock fills DeviceCache with
 * found devices, and initLock works only for a MAC cached since the last scan began. Remote,
 * Wi-Fi, face and door sensor calls are handed to helper objects built with this module.
 */
package uni.ainuo.uniplugin_ttlock;

import android.Manifest;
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
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.ActivateLiftFloorsCallback;
import com.ttlock.bl.sdk.callback.AddFingerprintCallback;
import com.ttlock.bl.sdk.callback.AddICCardCallback;
import com.ttlock.bl.sdk.callback.AddPalmVeinCallback;
import com.ttlock.bl.sdk.callback.ClearAllFingerprintCallback;
import com.ttlock.bl.sdk.callback.ClearAllICCardCallback;
import com.ttlock.bl.sdk.callback.ClearPalmVeinCallback;
import com.ttlock.bl.sdk.callback.ClearPassageModeCallback;
import com.ttlock.bl.sdk.callback.ConfigIpCallback;
import com.ttlock.bl.sdk.callback.ConnectLockCallback;
import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.callback.CreateCustomPasscodeCallback;
import com.ttlock.bl.sdk.callback.DeleteFingerprintCallback;
import com.ttlock.bl.sdk.callback.DeleteICCardCallback;
import com.ttlock.bl.sdk.callback.DeletePalmVeinCallback;
import com.ttlock.bl.sdk.callback.DeletePassageModeCallback;
import com.ttlock.bl.sdk.callback.DeletePasscodeCallback;
import com.ttlock.bl.sdk.callback.GetAccessoryBatteryLevelCallback;
import com.ttlock.bl.sdk.callback.GetAllPalmVeinsCallback;
import com.ttlock.bl.sdk.callback.GetAllValidFingerprintCallback;
import com.ttlock.bl.sdk.callback.GetAllValidICCardCallback;
import com.ttlock.bl.sdk.callback.GetAllValidPasscodeCallback;
import com.ttlock.bl.sdk.callback.GetAutoLockingPeriodCallback;
import com.ttlock.bl.sdk.callback.GetBatteryLevelCallback;
import com.ttlock.bl.sdk.callback.GetLockConfigCallback;
import com.ttlock.bl.sdk.callback.GetLockMuteModeStateCallback;
import com.ttlock.bl.sdk.callback.GetLockSoundWithSoundVolumeCallback;
import com.ttlock.bl.sdk.callback.GetLockStatusCallback;
import com.ttlock.bl.sdk.callback.GetLockTimeCallback;
import com.ttlock.bl.sdk.callback.GetOperationLogCallback;
import com.ttlock.bl.sdk.callback.GetPassageModeCallback;
import com.ttlock.bl.sdk.callback.GetRemoteUnlockStateCallback;
import com.ttlock.bl.sdk.callback.GetSensitivityCallback;
import com.ttlock.bl.sdk.callback.GetWifiInfoCallback;
import com.ttlock.bl.sdk.callback.InitLockCallback;
import com.ttlock.bl.sdk.callback.ModifyAdminPasscodeCallback;
import com.ttlock.bl.sdk.callback.ModifyFingerprintPeriodCallback;
import com.ttlock.bl.sdk.callback.ModifyICCardPeriodCallback;
import com.ttlock.bl.sdk.callback.ModifyPalmVeinPeriodCallback;
import com.ttlock.bl.sdk.callback.ModifyPasscodeCallback;
import com.ttlock.bl.sdk.callback.ResetKeyCallback;
import com.ttlock.bl.sdk.callback.ResetLockCallback;
import com.ttlock.bl.sdk.callback.ResetPasscodeCallback;
import com.ttlock.bl.sdk.callback.ScanLockCallback;
import com.ttlock.bl.sdk.callback.SetAutoLockingPeriodCallback;
import com.ttlock.bl.sdk.callback.SetHotelCardSectorCallback;
import com.ttlock.bl.sdk.callback.SetHotelDataCallback;
import com.ttlock.bl.sdk.callback.SetLiftControlableFloorsCallback;
import com.ttlock.bl.sdk.callback.SetLiftWorkModeCallback;
import com.ttlock.bl.sdk.callback.SetLockConfigCallback;
import com.ttlock.bl.sdk.callback.SetLockMuteModeCallback;
import com.ttlock.bl.sdk.callback.SetLockSoundWithSoundVolumeCallback;
import com.ttlock.bl.sdk.callback.SetLockTimeCallback;
import com.ttlock.bl.sdk.callback.SetPassageModeCallback;
import com.ttlock.bl.sdk.callback.SetPowerSaverWorkModeCallback;
import com.ttlock.bl.sdk.callback.SetRemoteUnlockSwitchCallback;
import com.ttlock.bl.sdk.callback.SetSensitivityCallback;
import com.ttlock.bl.sdk.entity.AccessoryInfo;
import com.ttlock.bl.sdk.entity.AccessoryType;
import com.ttlock.bl.sdk.entity.ActivateLiftFloorsResult;
import com.ttlock.bl.sdk.entity.ControlLockResult;
import com.ttlock.bl.sdk.entity.HotelData;
import com.ttlock.bl.sdk.entity.IpSetting;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.PalmVeinCollectionStatus;
import com.ttlock.bl.sdk.entity.PassageModeConfig;
import com.ttlock.bl.sdk.entity.PassageModeType;
import com.ttlock.bl.sdk.entity.PowerSaverWorkMode;
import com.ttlock.bl.sdk.entity.SoundVolume;
import com.ttlock.bl.sdk.entity.TTLiftWorkMode;
import com.ttlock.bl.sdk.entity.TTLockConfigType;
import com.ttlock.bl.sdk.entity.ValidityInfo;
import com.ttlock.bl.sdk.entity.WifiLockInfo;
import com.ttlock.bl.sdk.remote.api.RemoteClient;
import com.ttlock.bl.sdk.util.FeatureValueUtil;
import com.ttlock.bl.sdk.wirelessdoorsensor.WirelessDoorSensorClient;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTLockModule extends UniModule {
    /**
     * Log tag used by the permission flow in requestBleEnable; the other methods log under literal
     * tags such as "ttlock_", "ttlock" and "connectLock" instead.
     */
    String TAG = "TTLockModule";
    private List<String> permissions = new ArrayList<>();
    /**
     * Each helper receives this module when it is built. The JS methods for remotes, Wi-Fi, faces
     * and door sensors further down only forward their arguments to these helpers.
     */
    private final RemoteHandler remoteHandler = new RemoteHandler(this);
    private final WifiHandler wifiHandler = new WifiHandler(this);
    private final FaceHandler faceHandler = new FaceHandler(this);
    private final DoorSensorHandler doorHandler = new DoorSensorHandler(this);

    /**
     * Builds the failure reply from the SDK error: just errorCode and errorMsg, with no status
     * key. A reply that has errorCode and lacks status therefore marks a failure. The error is
     * logged under "ttlock_" even when the callback is null and nothing can be sent.
     */
    public void makeError(UniJSCallback callback, LockError e) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("errorCode", e.getErrorCode());
        jsonObject.put("errorMsg", e.getErrorMsg());
        Log.d("ttlock_", e.getErrorCode()+"_"+e.getErrorMsg());
        if (callback != null) {
            callback.invoke(jsonObject);
        }
    }

    /**
     * Finishes a success reply. status defaults to 1, but a status the caller already put is kept.
     * getLockStatus and the mute mode methods put the lock's own value there, so a lock status of
     * 0 arrives as 0, not 1. With a null callback nothing happens and the object is left
     * unchanged.
     */
    public void makeSuccess(UniJSCallback callback, JSONObject jsonObject) {
        if (callback != null) {
            // get returns null only for a missing key or one mapped to null, so a stored false or
            // 0 counts as present and is not overwritten.
            if (jsonObject.get("status") == null) {
                jsonObject.put("status",1);
            }
            callback.invoke(jsonObject);
        }
    }

    /**
     * The reply when an init is asked for a device that no scan found: errorCode -1 and, like
     * makeError's replies, no "status".
     */
    public void makeDeviceNotFound(UniJSCallback callback) {
        JSONObject jsonObject = new JSONObject();
        // This -1 comes from the module itself, not from a LockError. It is sent before any SDK
        // call is made.
        jsonObject.put("errorCode", -1);
        jsonObject.put("errorMsg", "没有找到设备初始化失败");
        if (callback != null) {
            callback.invoke(jsonObject);
        }
    }

    public void makeToast(String msg) {
        Toast.makeText(mUniSDKInstance.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * uiThread false together with a return value makes this a synchronous call, so the boolean
     * goes straight back to JS instead of through a callback.
     */
    @UniJSMethod(uiThread = false)
    public boolean isBLEEnabled() {
        return TTLockClient.getDefault().isBLEEnabled(mUniSDKInstance.getContext());
    }

    /**
     * Asks for runtime permissions first and asks the SDK to turn Bluetooth on only once every
     * permission is granted. Nothing is reported back to JS; the outcome shows up only as log
     * lines and toasts.
     */
    @UniJSMethod(uiThread = true)
    public void requestBleEnable() {
        try {
            Log.d(TAG, "开始请求蓝牙权限");
            // The cast requires the uni-app context to be an Activity. If it is not, the
            // ClassCastException reaches the outer catch, which logs it and shows a toast.
            Activity activity = (Activity) mUniSDKInstance.getContext();

            // 1. 定义权限候选列表（按设备版本动态生成）
            String[] permissionGroups;
            // On Android 12 and later, BLE scanning and connecting need the BLUETOOTH_SCAN and
            // BLUETOOTH_CONNECT runtime permissions. Older versions need only location for scans.
            if (AppUtil.isAndroid12OrOver()) {
                // Android 12+ 需要完整蓝牙权限
                permissionGroups = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADVERTISE
                };
            } else {
                // Android 12 以下只需要定位权限
                permissionGroups = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                };
            }

            // 2. 使用标准申请流程
            XXPermissions.with(activity)
                    .permission(permissionGroups)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // all is true only when every requested permission was granted. After
                            // a partial grant, Bluetooth is not requested at all and only a
                            // warning is logged.
                            if (all) {
                                // 权限全部获取成功，启用蓝牙
                                try {
                                    // Exceptions from the SDK's enable request are caught and
                                    // logged here so they do not escape the permission callback.
                                    TTLockClient.getDefault().requestBleEnable(activity);
                                } catch (Exception e) {
                                    Log.e(TAG, "蓝牙启用失败: " + e.getMessage(), e);
                                }
                            } else {
                                Log.w(TAG, "部分权限未授予");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // The never flag is not read, so every denial gets the same error log
                            // and the same short toast.
                            Log.e(TAG, "权限被拒绝: " + permissions);
                            // 3. 处理权限被拒绝的情况
                            Toast.makeText(mUniSDKInstance.getContext(),
                                    "权限未完全开启，程序将无法正常工作",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (Exception e) {
            // Catches anything thrown while building or starting the request, such as a failed
            // Activity cast, and reports it in a long toast together with the exception message.
            Log.e(TAG, "requestBleEnable 异常: " + e.getMessage(), e);
            Toast.makeText(mUniSDKInstance.getContext(),
                    "权限请求失败: " + e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Prepare background services
     */
    @UniJSMethod(uiThread = false)
    public void prepareBTService() {
        // Prepares all three SDK clients with the same context. startScanLock also calls this
        // before every scan.
        TTLockClient.getDefault().prepareBTService(mUniSDKInstance.getContext());
        WirelessDoorSensorClient.getDefault().prepareBTService(mUniSDKInstance.getContext());
        RemoteClient.getDefault().prepareBTService(mUniSDKInstance.getContext());
    }

    /**
     * Shut down background service
     */
    @UniJSMethod(uiThread = false)
    public void stopBTService() {
        // Only TTLockClient's service is stopped here. The door sensor and remote clients prepared
        // in prepareBTService are left as they are.
        TTLockClient.getDefault().stopBTService();
    }

    @UniJSMethod(uiThread = true)
    public void startScanLock(UniJSCallback cb) {
        // Preparing the clients first means a scan does not depend on JS having called
        // prepareBTService earlier.
        this.prepareBTService();

        //开始扫描前清除缓存
        Log.d("ttlock_","startScanLock");
        // Clearing first means the cache holds only devices seen during this scan. An initLock for
        // a MAC found in an earlier scan but not seen again gets the -1 not-found reply.
        DeviceCache.clearDeviceCache();

        TTLockClient.getDefault().startScanLock(new ScanLockCallback() {
            @Override
            public void onScanLockSuccess(ExtendedBluetoothDevice device) {
                Log.d("ttlock_","onScanLockSuccess");
                // A null device is skipped: it is neither cached nor reported to JS.
                if (device != null) {
                    //用于缓存,方便初始化
                    DeviceCache.cacheDevice(device);

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("lockName", device.getName());
                    jsonObject.put("lockMac", device.getAddress());
                    // The negation turns the SDK's setting-mode flag into isInited, so a device
                    // still in setting mode is reported with isInited false.
                    jsonObject.put("isInited", !device.isSettingMode());   //是否已经初始化
                    jsonObject.put("isKeyboardActivated", device.isTouch());  //键盘是否已经激活
                    jsonObject.put("electricQuantity", device.getBatteryCapacity());
                    jsonObject.put("lockVersion", device.getLockVersionJson());
                    jsonObject.put("rssi", device.getRssi());
                    jsonObject.put("lockSwitchState", device.getParkStatus());  //门锁开关状态

                    // Every found device is a separate delivery on the same callback.
                    // invokeAndKeepAlive keeps the JS callback registered so later devices can
                    // still reach it.
                    if (cb != null) {
                        //持续回调
                        cb.invokeAndKeepAlive(jsonObject);
                    }
                }
            }

            @Override
            public void onFail(LockError error) {
                // The failure goes through makeError, which uses invoke rather than
                // invokeAndKeepAlive, so it is the last delivery on the scan callback.
                Log.d("ttlock",error.getErrorMsg());
                makeError(cb, error);
            }
        });
    }

    /**
     * Stops the lock scan. DeviceCache is not cleared here, so devices already found can still be
     * initialized with initLock afterwards.
     */
    @UniJSMethod(uiThread = true)
    public void stopScanLock() {
        TTLockClient.getDefault().stopScanLock();
    }

    @UniJSMethod(uiThread = true)
    public void initLock(String lockMac, UniJSCallback callback) {
        // The SDK's init call needs the device object found by a scan, not just the MAC. That is
        // why startScanLock must have cached the device first.
        ExtendedBluetoothDevice device = DeviceCache.getCachedDevice(lockMac);

        // An empty MAC, or a MAC not cached since the last startScanLock, ends here with the
        // errorCode -1 reply, and the SDK is never called.
        if (TextUtils.isEmpty(lockMac) || device == null) {
            makeDeviceNotFound(callback);
            return;
        }

        Log.d("ttlock","初始化");
        TTLockClient.getDefault().initLock(device, new InitLockCallback() {
            @Override
            public void onInitLockSuccess(String lockData) {
                Log.d("ttlock",lockData);
                JSONObject jsonObject = new JSONObject();
                // The returned lockData string is what the other lock methods in this module take
                // as their lockData argument, so JS has to keep it.
                jsonObject.put("lockData", lockData);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback,error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void resetEkey(String lockData, String lockMac, UniJSCallback callback) {
        // The reply carries the lockData string the SDK returns after the reset, not the one
        // passed in.
        TTLockClient.getDefault().resetEkey(lockData, lockMac, new ResetKeyCallback() {
            @Override
            public void onResetKeySuccess(String lockData) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lockData", lockData);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }


    /**
     * 将设备恢复为出厂设置
     * 慎用哦...
     */
    @UniJSMethod(uiThread = true)
    public void resetLock(String lockData, String lockMac,UniJSCallback callback) {
        // After the SDK confirms the reset, JS receives {status: 1} with no other data.
        TTLockClient.getDefault().resetLock(lockData, lockMac, new ResetLockCallback() {
            @Override
            public void onResetLockSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void getLockStatus(String lockData, String lockMac,UniJSCallback callback) {
        // Here the reply's status holds the lock's own state, not the success flag. makeSuccess
        // keeps it, so a state of 0 arrives as 0, and a failure can only be recognised by the
        // presence of errorCode.
        TTLockClient.getDefault().getLockStatus(lockData, lockMac, new GetLockStatusCallback() {
            @Override
            public void onGetDoorSensorStatusSuccess(int status) {

            }

            @Override
            public void onGetLockStatusSuccess(int status) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("status", status);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void getMuteModeState(String lockData, String lockMac, UniJSCallback callback) {
        // status carries the mute flag as a boolean, so a lock with mute off replies {status:
        // false} even though the call succeeded.
        TTLockClient.getDefault().getMuteModeState(lockData, lockMac, new GetLockMuteModeStateCallback() {
            @Override
            public void onGetMuteModeStateSuccess(boolean isMuteModeOn) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("status", isMuteModeOn);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void setMuteMode(boolean on, String lockData, String lockMac, UniJSCallback callback) {
        // The reply's status is the boolean mute state that the SDK reports after the change.
        TTLockClient.getDefault().setMuteMode(on, lockData, lockMac, new SetLockMuteModeCallback() {
            @Override
            public void onSetMuteModeSuccess(boolean isMute) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("status", isMute);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    /**
     * ControlAction.UNLOCK:开门 ControlAction.LOCK:关门
     */
    @UniJSMethod(uiThread = true)
    public void controlLock(int controlAction, String lockData, String lockMac, UniJSCallback callback) {
        // The ControlLockResult from the SDK is dropped, so JS learns only that the action
        // succeeded. status 1 is set explicitly, which is the same value makeSuccess would add.
        TTLockClient.getDefault().controlLock(controlAction, lockData, lockMac, new ControlLockCallback() {
            @Override
            public void onControlLockSuccess(ControlLockResult controlLockResult) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("status", 1);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void setLockTime(double timestamp, String lockData, String lockMac, UniJSCallback callback) {
        // JS numbers arrive as double, and the cast to long drops any fraction. For example,
        // 1700000000123.9 becomes 1700000000123.
        TTLockClient.getDefault().setLockTime((long)timestamp, lockData, lockMac, new SetLockTimeCallback() {
            @Override
            public void onSetTimeSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void getLockTime(String lockData, String lockMac, UniJSCallback callback) {
        TTLockClient.getDefault().getLockTime(lockData, lockMac, new GetLockTimeCallback() {
            @Override
            public void onGetLockTimeSuccess(long lockTimestamp) {
                JSONObject jsonObject = new JSONObject();
                // lockTimestamp is forwarded as the long the SDK reports, with no conversion.
                jsonObject.put("lockTimestamp", lockTimestamp);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void getBatteryLevel(String lockData, String lockMac, UniJSCallback callback) {
        TTLockClient.getDefault().getBatteryLevel(lockData, lockMac, new GetBatteryLevelCallback() {
            @Override
            public void onGetBatteryLevelSuccess(int electricQuantity) {
                JSONObject jsonObject = new JSONObject();
                // The battery value is sent under the key "level", while the scan reply uses
                // "electricQuantity" for the device's battery.
                jsonObject.put("level", electricQuantity);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    /**
     * Takes no JS callback. Progress and the result arrive as "lock_add_card" global events, which
     * JS has to be listening for before calling: status 0 on entering add mode, 1 plus cardNum on
     * success, and -1 plus errorCode and errorMsg on failure.
     */
    @UniJSMethod(uiThread = true)
    public void addICCard(long startDate, long endDate, String lockData, String lockMac) {
        TTLockClient.getDefault().addICCard(startDate, endDate, lockData, lockMac, new AddICCardCallback() {
            @Override
            public void onEnterAddMode() {
                Map<String, Object> map = new HashMap<>();
                map.put("status",0);
                // The event map names no lock or call, so a listener cannot tell which enrolment
                // an event belongs to.
                mUniSDKInstance.fireGlobalEventCallback("lock_add_card", map);
            }

            @Override
            public void onAddICCardSuccess(long cardNumber) {
                Map<String, Object> map = new HashMap<>();
                map.put("status",1);
                map.put("cardNum", cardNumber);
                mUniSDKInstance.fireGlobalEventCallback("lock_add_card", map);
            }

            @Override
            public void onFail(LockError error) {
                Map<String, Object> map = new HashMap<>();
                map.put("status",-1);
                map.put("errorCode",error.getErrorCode());
                map.put("errorMsg",error.getErrorMsg());
                mUniSDKInstance.fireGlobalEventCallback("lock_add_card", map);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void modifyICCardValidityPeriod(long startDate, long endDate, String lockData, String lockMac, String cardNumber, UniJSCallback callback) {
        // cardNumber is passed as the string JS supplies, while the add event reports cardNum as a
        // long.
        TTLockClient.getDefault().modifyICCardValidityPeriod(startDate, endDate, lockData, lockMac, cardNumber, new ModifyICCardPeriodCallback() {
            @Override
            public void onModifyICCardPeriodSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void deleteICCard(String lockData, String lockMac, String cardId, UniJSCallback callback) {
        TTLockClient.getDefault().deleteICCard(lockData, lockMac, cardId, new DeleteICCardCallback() {
            @Override
            public void onDeleteICCardSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void clearAllICCard(String lockData, String lockMac,UniJSCallback callback) {
        TTLockClient.getDefault().clearAllICCard(lockData, lockMac, new ClearAllICCardCallback() {
            @Override
            public void onClearAllICCardSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void getAllValidICCards(String lockData, String lockMac,UniJSCallback callback) {
        // The card list is forwarded as the SDK's string under cardDataStr; it is not parsed into
        // an array here.
        TTLockClient.getDefault().getAllValidICCards(lockData, lockMac, new GetAllValidICCardCallback() {
            @Override
            public void onGetAllValidICCardSuccess(String cardDataStr) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cardDataStr",cardDataStr);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void addFingerprint(long startDate, long endDate, String lockData, String lockMac) {
        // A one-element array lets the anonymous callback store totalCount from onEnterAddMode so
        // every later event can repeat it. For example, after an add mode with total 4, a collect
        // event sends {status 0, total 4, currentCount n}. If a collect event arrived before
        // onEnterAddMode, total would still be 0.
        final int[] total = {0};
        TTLockClient.getDefault().addFingerprint(startDate, endDate, lockData, lockMac, new AddFingerprintCallback() {
            @Override
            public void onEnterAddMode(int totalCount) {
                Map<String, Object> map = new HashMap<>();
                map.put("status",0);
                map.put("total", totalCount);
                total[0] = totalCount;
                // Events go to "lock_add_fingerprint" global listeners, not to a callback. status
                // stays 0 while entering and collecting, and becomes 1 only with fingerprintNum or
                // -1 with an error.
                mUniSDKInstance.fireGlobalEventCallback("lock_add_fingerprint", map);
            }

            @Override
            public void onCollectFingerprint(int currentCount) {
                Map<String, Object> map = new HashMap<>();
                map.put("status",0);
                map.put("total", total[0]);
                map.put("currentCount", currentCount);
                mUniSDKInstance.fireGlobalEventCallback("lock_add_fingerprint", map);
            }

            @Override
            public void onAddFingerpintFinished(long fingerprintNumber) {
                Map<String, Object> map = new HashMap<>();
                map.put("status",1);
                map.put("total", total[0]);
                map.put("fingerprintNum", fingerprintNumber);
                mUniSDKInstance.fireGlobalEventCallback("lock_add_fingerprint", map);
            }

            @Override
            public void onFail(LockError error) {
                Map<String, Object> map = new HashMap<>();
                map.put("status",-1);
                map.put("errorCode",error.getErrorCode());
                map.put("errorMsg",error.getErrorMsg());
                mUniSDKInstance.fireGlobalEventCallback("lock_add_fingerprint", map);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void deleteFingerprint(String lockData, String lockMac, String fingerprintNumber, UniJSCallback callback) {
        // fingerprintNumber is a string here, while the finished event of addFingerprint reports
        // it as a long.
        TTLockClient.getDefault().deleteFingerprint(lockData, lockMac, fingerprintNumber, new DeleteFingerprintCallback() {
            @Override
            public void onDeleteFingerprintSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void clearAllFingerprints(String lockData, String lockMac,UniJSCallback callback) {
        TTLockClient.getDefault().clearAllFingerprints(lockData, lockMac, new ClearAllFingerprintCallback() {
            @Override
            public void onClearAllFingerprintSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void modifyFingerprintValidityPeriod(long startDate, long endDate, String lockData, String lockMac, String fingerprintNumber, UniJSCallback callback) {
        // The start and end dates and the fingerprint number are passed unchanged. Success carries
        // no data beyond status 1.
        TTLockClient.getDefault().modifyFingerprintValidityPeriod(startDate, endDate, lockData, lockMac, fingerprintNumber, new ModifyFingerprintPeriodCallback() {
            @Override
            public void onModifyPeriodSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void getAllValidFingerprints(String lockData, String lockMac, UniJSCallback callback) {
        TTLockClient.getDefault().getAllValidFingerprints(lockData, lockMac, new GetAllValidFingerprintCallback() {
            @Override
            public void onGetAllFingerprintsSuccess(String fingerprintDataStr) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("fingerprintDataStr",fingerprintDataStr);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void createCustomPasscode(String passcode, long startDate, long endDate, String lockData, String lockMac, UniJSCallback callback) {
        // The reply carries the passcode string that the SDK's success callback returns, under the
        // key passcode.
        TTLockClient.getDefault().createCustomPasscode(passcode, startDate, endDate, lockData, lockMac, new CreateCustomPasscodeCallback() {
            @Override
            public void onCreateCustomPasscodeSuccess(String passcode) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("passcode",passcode);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void modifyPasscode(String originalPasscode, String newPasscode, long startDate, long endDate, String lockData, String lockMac, UniJSCallback callback) {
        TTLockClient.getDefault().modifyPasscode(originalPasscode, newPasscode, startDate, endDate, lockData, lockMac, new ModifyPasscodeCallback() {
            @Override
            public void onModifyPasscodeSuccess() {
                JSONObject jsonObject = new JSONObject();
                // The SDK's success callback returns nothing, so the reply echoes newPasscode from
                // the arguments.
                jsonObject.put("passcode",newPasscode);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void deletePasscode(String passcode, String lockData, String lockMac, UniJSCallback callback) {
        // Only status 1 comes back on success. A failure carries the SDK's errorCode and errorMsg.
        TTLockClient.getDefault().deletePasscode(passcode, lockData, lockMac, new DeletePasscodeCallback() {
            @Override
            public void onDeletePasscodeSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });

    }

    @UniJSMethod(uiThread = true)
    public void resetPasscode(String lockData, String lockMac, UniJSCallback callback) {
        // The reply carries the lockData string the SDK returns with the passcode reset, under
        // lockData.
        TTLockClient.getDefault().resetPasscode(lockData, lockMac, new ResetPasscodeCallback() {
            @Override
            public void onResetPasscodeSuccess(String lockData) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lockData", lockData);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void getAllValidPasscodes(String lockData, String lockMac,UniJSCallback callback) {
        // The passcode list is forwarded as the SDK's string under passcodes, without parsing.
        TTLockClient.getDefault().getAllValidPasscodes(lockData, lockMac, new GetAllValidPasscodeCallback() {
            @Override
            public void onGetAllValidPasscodeSuccess(String passcodeList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("passcodes", passcodeList);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });

    }

    @UniJSMethod(uiThread = true)
    public void modifyAdminPasscode(String lockData, String lockMac, String adminPasscode, UniJSCallback callback) {
        // The reply carries the passcode string that the SDK's success callback returns, rather
        // than the adminPasscode argument.
        TTLockClient.getDefault().modifyAdminPasscode(lockData, lockMac, adminPasscode, new ModifyAdminPasscodeCallback() {
            @Override
            public void onModifyAdminPasscodeSuccess(String passcode) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("passcode", passcode);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    /**
     * @param type 0 is passed through as 0, any other value as 1
     */
    @UniJSMethod(uiThread = true)
    public void getOperationLog(int type, String lockData, String lockMac, UniJSCallback callback) {
        TTLockClient.getDefault().getOperationLog(type == 0 ? 0 : 1, lockData, lockMac, new GetOperationLogCallback() {
            @Override
            public void onGetLogSuccess(String logJson) {
                // The success reply is the raw log JSON string, not an object, so it has no status
                // key, unlike replies built by makeSuccess. Failures still arrive as makeError
                // objects.
                callback.invoke(logJson);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void connectLock(String lockMac, UniJSCallback callback) {
        // Needs only the MAC, not lockData. A failure is also logged under "connectLock" before
        // makeError sends it.
        TTLockClient.getDefault().connectLock(lockMac, new ConnectLockCallback() {
            @Override
            public void onConnectSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                Log.d("connectLock",error.getErrorMsg());
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void disconnect() {
        // Tells TTLockClient to disconnect. Nothing is sent back to JS.
        TTLockClient.getDefault().disconnect();
    }

    @UniJSMethod(uiThread = true)
    public void setHotelData(JSONObject data, String lockData, UniJSCallback callback) {
        // Reads the keys buildNumber, floorNumber and hotelInfo. getIntValue gives 0 for a missing
        // key and getString gives null, so an object without buildNumber sets building 0.
        HotelData hotelData = new HotelData();
        hotelData.setBuildingNumber(data.getIntValue("buildNumber"));
        hotelData.setFloorNumber(data.getIntValue("floorNumber"));
        hotelData.setHotelInfo(data.getString("hotelInfo"));
        // Only lockData is passed; unlike most calls in this module, there is no lockMac argument.
        TTLockClient.getDefault().setHotelData(hotelData, lockData, new SetHotelDataCallback() {
            @Override
            public void onSetHotelDataSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void setHotelCardSector(String lockData, String lockMac, UniJSCallback callback) {
        TTLockClient.getDefault().setHotelCardSector(lockData, lockMac, new SetHotelCardSectorCallback() {
            @Override
            public void onSetHotelCardSectorSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    /**
     * time is passed unchanged. getAutomaticLockingPeriod returns the minTime and maxTime the SDK
     * reports, which JS can read before choosing a value.
     */
    @UniJSMethod(uiThread = true)
    public void setAutomaticLockingPeriod(int time, String lockData, String lockMac, UniJSCallback callback) {
        TTLockClient.getDefault().setAutomaticLockingPeriod(time, lockData, lockMac, new SetAutoLockingPeriodCallback() {
            @Override
            public void onSetAutoLockingPeriodSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void getAutomaticLockingPeriod(String lockData, UniJSCallback callback) {
        TTLockClient.getDefault().getAutomaticLockingPeriod(lockData, new GetAutoLockingPeriodCallback() {
            @Override
            public void onGetAutoLockingPeriodSuccess(int currentTime, int minTime, int maxTime) {
                // All three ints from the SDK go into one reply: currentTime, minTime and maxTime.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("currentTime", currentTime);
                jsonObject.put("minTime", minTime);
                jsonObject.put("maxTime", maxTime);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void setRemoteUnlockSwitchState(boolean on, String lockData, String lockMac, UniJSCallback callback) {
        // Success returns the SDK's lockData string under "data", not under "lockData" as initLock
        // and resetEkey do.
        TTLockClient.getDefault().setRemoteUnlockSwitchState(on, lockData, lockMac, new SetRemoteUnlockSwitchCallback() {
            @Override
            public void onSetRemoteUnlockSwitchSuccess(String lockData) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data",lockData);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void getRemoteUnlockSwitchState(String lockData, String lockMac, UniJSCallback callback) {
        TTLockClient.getDefault().getRemoteUnlockSwitchState(lockData, lockMac, new GetRemoteUnlockStateCallback() {
            @Override
            public void onGetRemoteUnlockSwitchStateSuccess(boolean state) {
                JSONObject jsonObject = new JSONObject();
                // state is the boolean the SDK reports, sent under its own key, so status stays
                // the plain success flag 1.
                jsonObject.put("state", state);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void getPassageMode(String lockData, String lockMac, UniJSCallback callback) {
        TTLockClient.getDefault().getPassageMode(lockData, lockMac, new GetPassageModeCallback() {
            @Override
            public void onGetPassageModeSuccess(String passageModeStr) {
                // The passage mode description is forwarded as the SDK's string under mode,
                // without parsing.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mode",passageModeStr);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void setPassageMode(JSONObject json, String lockData, String lockMac, UniJSCallback callback) {
        // Builds the SDK config from the JS object. modeType 1 selects Weekly, and any other
        // value, including a missing key read as 0, selects Monthly.
        PassageModeConfig config = new PassageModeConfig();
        int type = json.getIntValue("modeType");
        JSONArray week = json.getJSONArray("repeatWeekOrDays");
        if (type == 1) {
            config.setModeType(PassageModeType.Weekly);
        } else {
            config.setModeType(PassageModeType.Monthly);
            // month is read only for Monthly and only when the key is present. A Monthly config
            // without month keeps whatever default PassageModeConfig has.
            if (json.get("month") != null) {
                config.setMonth(json.getIntValue("month"));
            }
        }
        // The JS array is turned back into JSON text, so {repeatWeekOrDays: [1, 2, 3]} reaches the
        // SDK as the string "[1,2,3]".
        config.setRepeatWeekOrDays(JSONObject.toJSONString(week));
        // getIntValue returns 0 for a missing startDate or endDate, so an omitted bound is sent as
        // 0.
        config.setStartDate(json.getIntValue("startDate"));
        config.setEndDate(json.getIntValue("endDate"));
        TTLockClient.getDefault().setPassageMode(config, lockData, lockMac, new SetPassageModeCallback() {
            @Override
            public void onSetPassageModeSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void deletePassageMode(JSONObject json, String lockData, String lockMac, UniJSCallback callback) {
        // Builds the config exactly as setPassageMode does. The two copies must stay in step so a
        // deletion describes the same entry that was set.
        PassageModeConfig config = new PassageModeConfig();
        int type = json.getIntValue("modeType");
        JSONArray week = json.getJSONArray("repeatWeekOrDays");
        if (type == 1) {
            config.setModeType(PassageModeType.Weekly);
        } else {
            config.setModeType(PassageModeType.Monthly);
            if (json.get("month") != null) {
                config.setMonth(json.getIntValue("month"));
            }
        }
        config.setRepeatWeekOrDays(JSONObject.toJSONString(week));
        config.setStartDate(json.getIntValue("startDate"));
        config.setEndDate(json.getIntValue("endDate"));
        TTLockClient.getDefault().deletePassageMode(config, lockData, lockMac, new DeletePassageModeCallback() {
            @Override
            public void onDeletePassageModeSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void clearPassageMode(String lockData, String lockMac, UniJSCallback callback) {
        // Takes no config object, unlike deletePassageMode. Success carries only status 1.
        TTLockClient.getDefault().clearPassageMode(lockData, lockMac, new ClearPassageModeCallback() {
            @Override
            public void onClearPassageModeSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void scanWifi(String lockData, UniJSCallback callback) {
        // Wi-Fi scanning, network setup and server setup run in WifiHandler with their arguments
        // unchanged. Only getWifiInfo below calls TTLockClient directly.
        wifiHandler.scanWifi(lockData,callback);
    }

    @UniJSMethod(uiThread = true)
    public void configWifi(String lockData, String ssid, String password, UniJSCallback callback) {
        wifiHandler.configWifi(lockData,ssid,password,callback);
    }

    @UniJSMethod(uiThread = true)
    public void configServer(String lockData, String ip, String port, UniJSCallback callback) {
        wifiHandler.configServer(lockData, ip, port, callback);
    }

    @UniJSMethod(uiThread = true)
    public void getWifiInfo(String lockData, UniJSCallback callback) {
        TTLockClient.getDefault().getWifiInfo(lockData, new GetWifiInfoCallback() {
            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }

            @Override
            public void onGetWiFiInfoSuccess(WifiLockInfo wifiLockInfo) {
                // Serializing the SDK bean and parsing it back gives a JSONObject keyed by the
                // bean's properties. If one of them is named status, makeSuccess keeps that value
                // instead of adding 1.
                JSONObject jsonObject = JSON.parseObject(JSONObject.toJSONString(wifiLockInfo));
                makeSuccess(callback, jsonObject);
            }
        });
    }

    /**
     * Synchronous like isBLEEnabled. feature and lockVersion go to FeatureValueUtil unchanged, and
     * its boolean is returned directly.
     */
    @UniJSMethod(uiThread = false)
    public boolean isSupportFeature(String feature, int lockVersion) {
        return FeatureValueUtil.isSupportFeature(feature, lockVersion);
    }

    @UniJSMethod(uiThread = true)
    public void configIp(JSONObject setting, String lockData, UniJSCallback callback) {
        // fastjson rewrites the JS object into an IpSetting by matching property names. Under its
        // default mapping, keys that match no IpSetting property are ignored.
        IpSetting ipSetting = JSONObject.parseObject(JSONObject.toJSONString(setting), IpSetting.class);
        TTLockClient.getDefault().configIp(ipSetting, lockData, new ConfigIpCallback() {
            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }

            @Override
            public void onConfigIpSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void setLockConfig(String configType, boolean on, String lockData, UniJSCallback callback) {
        // valueOf needs the exact name of a TTLockConfigType constant. Any other string throws
        // IllegalArgumentException before the SDK is called, and the callback then receives
        // nothing.
        TTLockConfigType type = TTLockConfigType.valueOf(configType);
        TTLockClient.getDefault().setLockConfig(type, on, lockData, new SetLockConfigCallback() {
            @Override
            public void onSetLockConfigSuccess(TTLockConfigType lockConfigType) {
                JSONObject jsonObject = new JSONObject();
                // The config type the SDK confirms is not echoed back. The reply is just {status:
                // 1}.
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void getLockConfig(String configType, String lockData, UniJSCallback callback) {
        TTLockConfigType type = TTLockConfigType.valueOf(configType);
        TTLockClient.getDefault().getLockConfig(type, lockData, new GetLockConfigCallback() {
            @Override
            public void onGetLockConfigSuccess(TTLockConfigType lockConfigType, boolean state) {
                JSONObject jsonObject = new JSONObject();
                // Only state is sent; the config type the SDK passes back is dropped.
                jsonObject.put("state", state);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void setLockSoundWithSoundVolume(int soundVolume, String lockData, UniJSCallback callback) {
        // SoundVolume.getInstance converts the int into the SDK's SoundVolume before the call.
        TTLockClient.getDefault().setLockSoundWithSoundVolume(SoundVolume.getInstance(soundVolume), lockData, new SetLockSoundWithSoundVolumeCallback() {
            @Override
            public void onSetLockSoundSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void getLockSoundWithSoundVolume(String lockData, UniJSCallback callback) {
        TTLockClient.getDefault().getLockSoundWithSoundVolume(lockData, new GetLockSoundWithSoundVolumeCallback() {
            @Override
            public void onGetLockSoundSuccess(boolean on, SoundVolume soundVolume) {
                JSONObject jsonObject = new JSONObject();
                // Only soundVolume.getValue() is sent. The on flag from the lock is not included
                // in the reply.
                jsonObject.put("soundVolume", soundVolume.getValue());
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    /**
     * Remote key operations are forwarded to RemoteHandler with their arguments unchanged.
     * stopScanRemote maps to its stopScan.
     */
    @UniJSMethod(uiThread = true)
    public void addRemote(String lockData, JSONObject data, String lockMac, UniJSCallback callback){
        remoteHandler.addRemote(lockData, data, lockMac, callback);
    }

    @UniJSMethod(uiThread = true)
    public void deleteRemote(String lockData, String remoteNumber, UniJSCallback callback){
        remoteHandler.deleteRemote(lockData, remoteNumber, callback);
    }

    @UniJSMethod(uiThread = true)
    public void clearRemote(String lockData, UniJSCallback callback){
        remoteHandler.clearRemote(lockData,callback);
    }

    @UniJSMethod(uiThread = true)
    public void modifyRemoteValidityPeriod(String lockData, JSONObject data, String lockMac, UniJSCallback callback){
        remoteHandler.modifyRemoteValidityPeriod(lockData,data,lockMac,callback);
    }

    @UniJSMethod(uiThread = true)
    public void scanRemote(UniJSCallback callback){
        remoteHandler.scanRemote(callback);
    }

    @UniJSMethod(uiThread = true)
    public void stopScanRemote(){
        remoteHandler.stopScan();
    }

    @UniJSMethod(uiThread = true)
    public void initializeRemote(String lockData, String remoteMac, UniJSCallback callback){
        remoteHandler.initializeRemote(lockData,remoteMac,callback);
    }

    @UniJSMethod(uiThread = true)
    public void getRemoteSystemInfo(String lockData,UniJSCallback callback){
        remoteHandler.getRemoteSystemInfo(lockData,callback);
    }

    /**
     * Door sensor operations, including setDoorSensorAlertTime further down, go to
     * DoorSensorHandler with their arguments unchanged.
     */
    @UniJSMethod(uiThread = true)
    public void addDoorSensor(String lockData, String lockMac, UniJSCallback callback){
        doorHandler.addDoorSensor(lockData, lockMac, callback);
    }

    @UniJSMethod(uiThread = true)
    public void deleteDoorSensor(String lockData, UniJSCallback callback){
        doorHandler.deleteDoorSensor(lockData, callback);
    }

    @UniJSMethod(uiThread = true)
    public void startScanDoorSensor(UniJSCallback callback){
        doorHandler.startScanDoorSensor(callback);
    }

    @UniJSMethod(uiThread = true)
    public void stopScanDoorSensor(){
        doorHandler.stopScanDoorSensor();
    }

    @UniJSMethod(uiThread = true)
    public void initDoorSensor(String lockData,String doorSensorMac,UniJSCallback callback){
        doorHandler.initDoorSensor(lockData,doorSensorMac,callback);
    }

    @UniJSMethod(uiThread = true)
    public void setLiftWorkMode(String workModeStr, String lockData, UniJSCallback callback){
        // Follows the same valueOf rule as setLockConfig: workModeStr must exactly name a
        // TTLiftWorkMode constant, or an exception is thrown before the SDK call.
        TTLiftWorkMode workMode = TTLiftWorkMode.valueOf(workModeStr);
        TTLockClient.getDefault().setLiftWorkMode(workMode, lockData, new SetLiftWorkModeCallback() {
            @Override
            public void onSetLiftWorkModeSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void setLiftControlableFloors(String floors, String lockData, UniJSCallback callback){
        // floors goes to the SDK as the raw string, while activateLiftFloors parses its floors
        // argument into a list.
        TTLockClient.getDefault().setLiftControlableFloors(floors, lockData, new SetLiftControlableFloorsCallback() {
            @Override
            public void onSetLiftControlableFloorsSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void activateLiftFloors(String floors, long timeout, String lockData, UniJSCallback callback){
        // floors must be JSON array text of integers. For example, "[1,3,5]" becomes a list of 1,
        // 3 and 5. A malformed string throws from parseArray before the SDK is called.
        TTLockClient.getDefault().activateLiftFloors(JSONArray.parseArray(floors, Integer.class), timeout, lockData, new ActivateLiftFloorsCallback() {
            @Override
            public void onActivateLiftFloorsSuccess(ActivateLiftFloorsResult activateLiftFloorsResult) {
                JSONObject jsonObject = new JSONObject();
                // Only three fields of the result are copied into the reply: battery, deviceTime
                // and uniqueid.
                jsonObject.put("battery", activateLiftFloorsResult.getBattery());
                jsonObject.put("deviceTime", activateLiftFloorsResult.getDeviceTime());
                jsonObject.put("uniqueid", activateLiftFloorsResult.getUniqueid());
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void getAccessoryBatteryLevel(String accessoryType, String accessoryMac, String lockData, UniJSCallback callback){
        AccessoryInfo accessoryInfo = new AccessoryInfo();
        // accessoryType must exactly name an AccessoryType constant; otherwise valueOf throws
        // before the SDK is reached.
        accessoryInfo.setAccessoryType(AccessoryType.valueOf(accessoryType));
        accessoryInfo.setAccessoryMac(accessoryMac);
        TTLockClient.getDefault().getAccessoryBatteryLevel(accessoryInfo, lockData, new GetAccessoryBatteryLevelCallback() {
            @Override
            public void onGetAccessoryBatteryLevelSuccess(AccessoryInfo info) {
                // The returned AccessoryInfo is serialized whole, so JS receives every bean
                // property, not only the battery level.
                JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(info));
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    /**
     * Face operations are forwarded to FaceHandler with their arguments unchanged.
     */
    @UniJSMethod(uiThread = true)
    public void addFace(String lockData,JSONObject options,UniJSCallback callback){
        faceHandler.addFace(lockData,options,callback);
    }

    @UniJSMethod(uiThread = true)
    public void modifyFaceValidityPeriod(String lockData,long faceNumber,JSONObject options,UniJSCallback callback){
        faceHandler.modifyFaceValidityPeriod(lockData,faceNumber,options,callback);
    }

    @UniJSMethod(uiThread = true)
    public void deleteFace(String lockData,long faceNumber,UniJSCallback callback){
        faceHandler.deleteFace(lockData,faceNumber,callback);
    }

    @UniJSMethod(uiThread = true)
    public void clearFace(String lockData, UniJSCallback callback){
        faceHandler.clearFace(lockData,callback);
    }

    @UniJSMethod(uiThread = true)
    public void addFaceFeatureData(String lockData,String data,JSONObject options,UniJSCallback callback){
        faceHandler.addFaceFeatureData(lockData,data,options,callback);
    }

    @UniJSMethod(uiThread = true)
    public void getAllValidFaces(String lockData,UniJSCallback callback){
        faceHandler.getAllValidFaces(lockData,callback);
    }

    @UniJSMethod(uiThread = true)
    public void addPalmVein(String lockData,JSONObject options,UniJSCallback callback){
        // options is converted by AppUtil.options2ValidityInfo, the same conversion that
        // modifyPalmVeinValidityPeriod uses.
        ValidityInfo palmValidityInfo = AppUtil.options2ValidityInfo(options);
        // Unlike card and fingerprint enrolment, progress comes back on the JS callback itself,
        // kept alive at every step including the final success and failure. status is 0 while in
        // progress, 1 with palmVeinNumber when done, and -1 with errorCode and errorMsg.
        TTLockClient.getDefault().addPalmVein(lockData, palmValidityInfo, new AddPalmVeinCallback() {
            @Override
            public void onEnterAddMode() {
                Map<String, Object> map = new HashMap<>();
                map.put("status", 0);
                if (callback != null) {
                    callback.invokeAndKeepAlive(map);
                }
            }

            @Override
            public void onCollectionStatus(PalmVeinCollectionStatus status) {
                Map<String, Object> map = new HashMap<>();
                map.put("status", 0);
                // palmVeinStatus and palmVeinDesc come from the SDK's PalmVeinCollectionStatus.
                // status stays 0 until onAddFinished.
                map.put("palmVeinStatus", status.getValue());
                map.put("palmVeinDesc", status.getDescription());
                if (callback != null) {
                    callback.invokeAndKeepAlive(map);
                }
            }

            @Override
            public void onAddFinished(long palmVeinNumber) {
                Map<String, Object> map = new HashMap<>();
                map.put("status", 1);
                map.put("palmVeinNumber", palmVeinNumber);
                if (callback != null) {
                    callback.invokeAndKeepAlive(map);
                }
            }

            @Override
            public void onFail(LockError error) {
                // The failure is not sent through makeError: this reply also carries status -1 and
                // keeps the callback alive.
                Map<String, Object> map = new HashMap<>();
                map.put("status", -1);
                map.put("errorCode", error.getErrorCode());
                map.put("errorMsg", error.getErrorMsg());
                if (callback != null) {
                    callback.invokeAndKeepAlive(map);
                }
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void modifyPalmVeinValidityPeriod(String lockData,long palmVeinNumber,JSONObject options,UniJSCallback callback){
        ValidityInfo palmValidityInfo = AppUtil.options2ValidityInfo(options);
        // palmVeinNumber corresponds to the palmVeinNumber reported by addPalmVein when enrolment
        // finished.
        TTLockClient.getDefault().modifyPalmVeinValidityPeriod(lockData,palmVeinNumber,palmValidityInfo,new ModifyPalmVeinPeriodCallback(){
            @Override
            public void onModifySuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback,jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback,error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void deletePalmVein(String lockData,long palmVeinNumber,UniJSCallback callback){
        TTLockClient.getDefault().deletePalmVein(lockData,palmVeinNumber,new DeletePalmVeinCallback(){
            @Override
            public void onDeleteSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback,jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback,error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void clearPalmVein(String lockData,UniJSCallback callback){
        TTLockClient.getDefault().clearPalmVein(lockData,new ClearPalmVeinCallback(){
            @Override
            public void onClearSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback,jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback,error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void getAllValidPalmVeins(String lockData,UniJSCallback callback){
        TTLockClient.getDefault().getAllValidPalmVeins(lockData,new GetAllPalmVeinsCallback(){
            @Override
            public void onGetAllPalmVeins(String palmVeinData) {
                JSONObject jsonObject = new JSONObject();
                // The palm vein list is forwarded as the SDK's raw string under palmVeins, without
                // parsing.
                jsonObject.put("palmVeins",palmVeinData);
                makeSuccess(callback,jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback,error);
            }
        });
    }


    @UniJSMethod(uiThread = true)
    public void setSensitivity(String lockData, int sensitivity, UniJSCallback callback){
        // sensitivity is passed unchanged. getSensitivity below returns the SDK's int under the
        // key sensitivity.
        TTLockClient.getDefault().setSensitivity(lockData, sensitivity, new SetSensitivityCallback() {
            @Override
            public void onSetSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void getSensitivity(String lockData, UniJSCallback callback){
        TTLockClient.getDefault().getSensitivity(lockData, new GetSensitivityCallback() {
            @Override
            public void onGetSuccess(int sensitivity) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sensitivity", sensitivity);
                makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback, error);
            }
        });
    }

    /**
     * alertTime and lockData are forwarded to DoorSensorHandler unchanged.
     */
    @UniJSMethod(uiThread = true)
    public void setDoorSensorAlertTime(int alertTime, String lockData, UniJSCallback callback){
        doorHandler.setDoorSensorAlertTime(alertTime, lockData, callback);
    }


    @UniJSMethod(uiThread = true)
    public void setPowerSaverWorkMode(String modeStr, String lockData, UniJSCallback callback){
        // modeStr must exactly name a PowerSaverWorkMode constant, or valueOf throws before the
        // SDK call and no reply is sent.
        PowerSaverWorkMode workMode = PowerSaverWorkMode.valueOf(modeStr);
        TTLockClient.getDefault().setPowerSaverWorkMode(workMode, lockData, new SetPowerSaverWorkModeCallback() {
            @Override
            public void onSetPowerSaverWorkModeSuccess() {
                JSONObject jsonObject = new JSONObject();
                makeSuccess(callback,jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                makeError(callback,error);
            }
        });
    }
}
