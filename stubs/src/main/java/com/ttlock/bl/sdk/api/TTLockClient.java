/*
 * Replacement for the lock SDK's client (no registry serves the SDK), with only the members that the
 * plugin calls. It talks to the locks that the device stand-in (devices.InRange) has in range: every
 * answer comes from the call's input and the state of that lock. Callbacks run on the calling thread.
 */
package com.ttlock.bl.sdk.api;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ttlock.bl.sdk.callback.*;
import com.ttlock.bl.sdk.constant.ControlAction;
import com.ttlock.bl.sdk.entity.AccessoryInfo;
import com.ttlock.bl.sdk.entity.AccessoryType;
import com.ttlock.bl.sdk.entity.ActivateLiftFloorsResult;
import com.ttlock.bl.sdk.entity.ControlLockResult;
import com.ttlock.bl.sdk.entity.FaceCollectionStatus;
import com.ttlock.bl.sdk.entity.HotelData;
import com.ttlock.bl.sdk.entity.IpSetting;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.PalmVeinCollectionStatus;
import com.ttlock.bl.sdk.entity.PassageModeConfig;
import com.ttlock.bl.sdk.entity.PowerSaverWorkMode;
import com.ttlock.bl.sdk.entity.SoundVolume;
import com.ttlock.bl.sdk.entity.TTLiftWorkMode;
import com.ttlock.bl.sdk.entity.TTLockConfigType;
import com.ttlock.bl.sdk.entity.ValidityInfo;
import com.ttlock.bl.sdk.entity.WifiLockInfo;
import com.ttlock.bl.sdk.gateway.model.WiFi;

import devices.InRange;
import devices.InRange.Lock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntConsumer;
import java.util.function.LongConsumer;

public class TTLockClient {
    public static final int REQUEST_ENABLE_BT = 1;
    private static final int WIFI_BATCH = 5;
    private static final TTLockClient DEFAULT = new TTLockClient();
    private Context context;
    private Runnable stopScan = () -> {
    };
    private Lock connected;

    public static TTLockClient getDefault() {
        return DEFAULT;
    }

    public boolean isBLEEnabled(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null && manager.getAdapter() != null && manager.getAdapter().isEnabled();
    }

    /** Asks Android to turn Bluetooth on; the answer comes to the activity's onActivityResult. */
    public void requestBleEnable(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
    }

    public void prepareBTService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Stops the scan, drops the connection and the service; calls then fail until it is prepared again. */
    public void stopBTService() {
        stopScanLock();
        disconnect();
        context = null;
    }

    /** Null, or why the radio of a client prepared with that context can't be used now. */
    public static LockError radioError(Context context) {
        if (context == null) {
            return LockError.SERVICE_NOT_STARTED;
        }
        return getDefault().isBLEEnabled(context) ? null : LockError.BLUETOOTH_OFF;
    }

    /** Answers onFail with the error unless ok; tells whether the call goes on. */
    private static boolean check(boolean ok, LockError error, LockCallback callback) {
        if (!ok) {
            callback.onFail(error);
        }
        return ok;
    }

    /** The lock with that MAC when the radio works and the lock is in range, else null after onFail. */
    private Lock reach(String lockMac, LockCallback callback) {
        LockError error = radioError(context);
        Lock lock = error == null ? InRange.find(Lock.class, lockMac) : null;
        check(error == null, error, callback);
        return error == null && check(lock != null, LockError.DEVICE_NOT_IN_RANGE, callback) ? lock : null;
    }

    /**
     * The lock that lockData names when it is in range and the lockData carries its current e-key,
     * else null after onFail. The SDK's accessory clients reach locks through it too.
     */
    public Lock reachLock(String lockData, LockCallback callback) {
        JSONObject data;
        try {
            data = JSON.parseObject(lockData);
        } catch (RuntimeException notJson) {
            data = null;
        }
        if (!check(data != null && data.get("lockMac") != null && data.get("ekey") != null, LockError.NOT_LOCK_DATA, callback)) {
            return null;
        }
        // Only the MAC inside lockData picks the lock. The lockMac that many methods also take is
        // ignored in this stub, while the SDK uses it to reach the lock over Bluetooth.
        Lock lock = reach(data.getString("lockMac"), callback);
        return lock != null && check(data.getString("ekey").equals(lock.state.ekey), LockError.LOCK_DATA_STALE, callback) ? lock : null;
    }

    /** Runs the action on the lock that lockData names, when reachLock finds it. */
    private void withLock(String lockData, LockCallback callback, Consumer<Lock> action) {
        Lock lock = reachLock(lockData, callback);
        if (lock != null) {
            action.accept(lock);
        }
    }

    /** The text that names the lock and carries its current e-key and settings. */
    private static String lockData(Lock lock) {
        // Plain JSON in this stub, so tests can read lockMac from it. The SDK's lockData is an
        // encrypted string that is stored and passed back, not parsed.
        JSONObject data = new JSONObject(true);
        data.put("lockName", lock.name);
        data.put("lockMac", lock.mac);
        data.put("ekey", lock.state.ekey);
        data.put("remoteUnlock", lock.state.remoteUnlock);
        data.put("passcodeVersion", lock.state.passcodeVersion);
        return data.toJSONString();
    }

    private static JSONObject entry(String key, Object id, long startDate, long endDate) {
        JSONObject entry = new JSONObject(true);
        entry.put(key, id);
        setValidity(entry, startDate, endDate);
        return entry;
    }

    /** The entry under that id, else null after onFail. */
    private static JSONObject find(Map<String, JSONObject> entries, Object id, LockCallback callback) {
        JSONObject entry = entries.get(String.valueOf(id));
        return check(entry != null, LockError.NOT_FOUND, callback) ? entry : null;
    }

    private static void setValidity(JSONObject entry, long startDate, long endDate) {
        entry.put("startDate", startDate);
        entry.put("endDate", endDate);
    }

    /** Sets the validity of the entry under that id among the lock's entries of one kind. */
    private void modifyValidity(String lockData, Function<InRange.State, Map<String, JSONObject>> kind, Object id,
                                long startDate, long endDate, LockCallback callback, Runnable modified) {
        withLock(lockData, callback, lock -> {
            JSONObject entry = find(kind.apply(lock.state), id, callback);
            if (entry != null) {
                setValidity(entry, startDate, endDate);
                modified.run();
            }
        });
    }

    private static boolean remove(Map<String, JSONObject> entries, Object id, LockCallback callback) {
        return check(entries.remove(String.valueOf(id)) != null, LockError.NOT_FOUND, callback);
    }

    /**
     * Puts the lock into add mode: each read is reported to step, and after the given number of reads
     * the lock keeps the entry under the number of the last read and hands that number on.
     */
    private static void collect(Lock lock, int reads, IntConsumer step, Map<String, JSONObject> entries, String key,
                                long startDate, long endDate, LongConsumer finished) {
        int[] count = {0};
        lock.reader = number -> {
            step.accept(++count[0]);
            if (count[0] == reads) {
                lock.reader = null;
                entries.put(String.valueOf(number), entry(key, number, startDate, endDate));
                finished.accept(number);
            }
        };
    }

    private static long lockTime(Lock lock) {
        return System.currentTimeMillis() + lock.state.clockOffset;
    }

    public void startScanLock(ScanLockCallback callback) {
        LockError error = radioError(context);
        if (check(error == null, error, callback)) {
            stopScanLock();
            stopScan = InRange.scan(Lock.class, lock -> callback.onScanLockSuccess(new ExtendedBluetoothDevice(lock)));
        }
    }

    public void stopScanLock() {
        stopScan.run();
    }

    public void initLock(ExtendedBluetoothDevice device, InitLockCallback callback) {
        Lock lock = reach(device.getAddress(), callback);
        if (lock != null && check(lock.state.settingMode, LockError.LOCK_ALREADY_INITIALISED, callback)) {
            lock.state.settingMode = false;
            lock.state.ekey = UUID.randomUUID().toString();
            callback.onInitLockSuccess(lockData(lock));
        }
    }

    public void resetEkey(String lockData, String lockMac, ResetKeyCallback callback) {
        withLock(lockData, callback, lock -> {
            lock.state.ekey = UUID.randomUUID().toString();
            callback.onResetKeySuccess(lockData(lock));
        });
    }

    public void resetLock(String lockData, String lockMac, ResetLockCallback callback) {
        withLock(lockData, callback, lock -> {
            lock.state = new InRange.State();
            lock.reader = null;
            callback.onResetLockSuccess();
        });
    }

    public void getLockStatus(String lockData, String lockMac, GetLockStatusCallback callback) {
        withLock(lockData, callback, lock -> callback.onGetLockStatusSuccess(lock.state.lockStatus));
    }

    public void getMuteModeState(String lockData, String lockMac, GetLockMuteModeStateCallback callback) {
        withLock(lockData, callback, lock -> callback.onGetMuteModeStateSuccess(lock.state.mute));
    }

    public void setMuteMode(boolean on, String lockData, String lockMac, SetLockMuteModeCallback callback) {
        withLock(lockData, callback, lock -> {
            lock.state.mute = on;
            callback.onSetMuteModeSuccess(on);
        });
    }

    /** ControlAction.UNLOCK or ControlAction.LOCK; each one goes into the lock's operation log. */
    public void controlLock(int controlAction, String lockData, String lockMac, ControlLockCallback callback) {
        Lock lock = reachLock(lockData, callback);
        boolean known = controlAction == ControlAction.UNLOCK || controlAction == ControlAction.LOCK;
        if (lock != null && check(known, LockError.VALUE_OUT_OF_RANGE, callback)) {
            lock.state.lockStatus = controlAction == ControlAction.UNLOCK ? 1 : 0;
            JSONObject record = new JSONObject(true);
            record.put("recordType", controlAction == ControlAction.UNLOCK ? "unlock" : "lock");
            record.put("operateDate", lockTime(lock));
            lock.state.log.add(record);
            callback.onControlLockSuccess(new ControlLockResult());
        }
    }

    public void setLockTime(long timestamp, String lockData, String lockMac, SetLockTimeCallback callback) {
        withLock(lockData, callback, lock -> {
            lock.state.clockOffset = timestamp - System.currentTimeMillis();
            callback.onSetTimeSuccess();
        });
    }

    public void getLockTime(String lockData, String lockMac, GetLockTimeCallback callback) {
        withLock(lockData, callback, lock -> callback.onGetLockTimeSuccess(lockTime(lock)));
    }

    public void getBatteryLevel(String lockData, String lockMac, GetBatteryLevelCallback callback) {
        withLock(lockData, callback, lock -> callback.onGetBatteryLevelSuccess(lock.battery));
    }

    /** Add mode: the next card that the lock reads is added. */
    public void addICCard(long startDate, long endDate, String lockData, String lockMac, AddICCardCallback callback) {
        withLock(lockData, callback, lock -> {
            callback.onEnterAddMode();
            collect(lock, 1, read -> {
            }, lock.state.cards, "cardNumber", startDate, endDate, callback::onAddICCardSuccess);
        });
    }

    public void modifyICCardValidityPeriod(long startDate, long endDate, String lockData, String lockMac, String cardNumber,
                                           ModifyICCardPeriodCallback callback) {
        modifyValidity(lockData, state -> state.cards, cardNumber, startDate, endDate, callback, callback::onModifyICCardPeriodSuccess);
    }

    public void deleteICCard(String lockData, String lockMac, String cardNumber, DeleteICCardCallback callback) {
        Lock lock = reachLock(lockData, callback);
        if (lock != null && remove(lock.state.cards, cardNumber, callback)) {
            callback.onDeleteICCardSuccess();
        }
    }

    public void clearAllICCard(String lockData, String lockMac, ClearAllICCardCallback callback) {
        withLock(lockData, callback, lock -> {
            lock.state.cards.clear();
            callback.onClearAllICCardSuccess();
        });
    }

    public void getAllValidICCards(String lockData, String lockMac, GetAllValidICCardCallback callback) {
        withLock(lockData, callback, lock -> callback.onGetAllValidICCardSuccess(JSON.toJSONString(lock.state.cards.values())));
    }

    /** Add mode: the finger is pressed readsPerEntry times, each press reported, then it is added. */
    public void addFingerprint(long startDate, long endDate, String lockData, String lockMac, AddFingerprintCallback callback) {
        withLock(lockData, callback, lock -> {
            callback.onEnterAddMode(lock.readsPerEntry);
            collect(lock, lock.readsPerEntry, callback::onCollectFingerprint, lock.state.fingerprints, "fingerprintNumber",
                    startDate, endDate, callback::onAddFingerpintFinished);
        });
    }

    public void deleteFingerprint(String lockData, String lockMac, String fingerprintNumber, DeleteFingerprintCallback callback) {
        Lock lock = reachLock(lockData, callback);
        if (lock != null && remove(lock.state.fingerprints, fingerprintNumber, callback)) {
            callback.onDeleteFingerprintSuccess();
        }
    }

    public void clearAllFingerprints(String lockData, String lockMac, ClearAllFingerprintCallback callback) {
        withLock(lockData, callback, lock -> {
            lock.state.fingerprints.clear();
            callback.onClearAllFingerprintSuccess();
        });
    }

    public void modifyFingerprintValidityPeriod(long startDate, long endDate, String lockData, String lockMac, String fingerprintNumber,
                                                ModifyFingerprintPeriodCallback callback) {
        modifyValidity(lockData, state -> state.fingerprints, fingerprintNumber, startDate, endDate, callback, callback::onModifyPeriodSuccess);
    }

    public void getAllValidFingerprints(String lockData, String lockMac, GetAllValidFingerprintCallback callback) {
        withLock(lockData, callback, lock -> callback.onGetAllFingerprintsSuccess(JSON.toJSONString(lock.state.fingerprints.values())));
    }

    private static boolean isPasscode(String passcode) {
        return passcode != null && passcode.matches("\\d{4,9}");
    }

    /** A passcode has 4 to 9 digits and is not on the lock already. */
    public void createCustomPasscode(String passcode, long startDate, long endDate, String lockData, String lockMac,
                                     CreateCustomPasscodeCallback callback) {
        Lock lock = reachLock(lockData, callback);
        if (lock != null && check(isPasscode(passcode), LockError.VALUE_OUT_OF_RANGE, callback)
                && check(!lock.state.passcodes.containsKey(passcode), LockError.ALREADY_EXISTS, callback)) {
            lock.state.passcodes.put(passcode, entry("keyboardPwd", passcode, startDate, endDate));
            callback.onCreateCustomPasscodeSuccess(passcode);
        }
    }

    public void modifyPasscode(String originalPasscode, String newPasscode, long startDate, long endDate, String lockData,
                               String lockMac, ModifyPasscodeCallback callback) {
        Lock lock = reachLock(lockData, callback);
        Map<String, JSONObject> passcodes = lock == null ? null : lock.state.passcodes;
        if (lock != null && find(passcodes, originalPasscode, callback) != null
                && check(isPasscode(newPasscode), LockError.VALUE_OUT_OF_RANGE, callback)
                && check(newPasscode.equals(originalPasscode) || !passcodes.containsKey(newPasscode), LockError.ALREADY_EXISTS, callback)) {
            passcodes.remove(originalPasscode);
            passcodes.put(newPasscode, entry("keyboardPwd", newPasscode, startDate, endDate));
            callback.onModifyPasscodeSuccess();
        }
    }

    public void deletePasscode(String passcode, String lockData, String lockMac, DeletePasscodeCallback callback) {
        Lock lock = reachLock(lockData, callback);
        if (lock != null && remove(lock.state.passcodes, passcode, callback)) {
            callback.onDeletePasscodeSuccess();
        }
    }

    /** Drops every passcode; the new lockData tells of the reset. */
    public void resetPasscode(String lockData, String lockMac, ResetPasscodeCallback callback) {
        withLock(lockData, callback, lock -> {
            lock.state.passcodes.clear();
            lock.state.passcodeVersion++;
            callback.onResetPasscodeSuccess(lockData(lock));
        });
    }

    public void getAllValidPasscodes(String lockData, String lockMac, GetAllValidPasscodeCallback callback) {
        withLock(lockData, callback, lock -> callback.onGetAllValidPasscodeSuccess(JSON.toJSONString(lock.state.passcodes.values())));
    }

    public void modifyAdminPasscode(String lockData, String lockMac, String adminPasscode, ModifyAdminPasscodeCallback callback) {
        Lock lock = reachLock(lockData, callback);
        if (lock != null && check(isPasscode(adminPasscode), LockError.VALUE_OUT_OF_RANGE, callback)) {
            lock.state.adminPasscode = adminPasscode;
            callback.onModifyAdminPasscodeSuccess(adminPasscode);
        }
    }

    /** Type 0: the records not read before; 1: all of them. */
    public void getOperationLog(int type, String lockData, String lockMac, GetOperationLogCallback callback) {
        withLock(lockData, callback, lock -> {
            List<JSONObject> log = lock.state.log;
            List<JSONObject> records = log.subList(type == 0 ? lock.state.logRead : 0, log.size());
            lock.state.logRead = log.size();
            callback.onGetLogSuccess(JSON.toJSONString(records));
        });
    }

    public void connectLock(String lockMac, ConnectLockCallback callback) {
        Lock lock = reach(lockMac, callback);
        if (lock != null) {
            disconnect();
            connected = lock;
            lock.connected = true;
            callback.onConnectSuccess();
        }
    }

    public void disconnect() {
        if (connected != null) {
            connected.connected = false;
            connected = null;
        }
    }

    public void setHotelData(HotelData hotelData, String lockData, SetHotelDataCallback callback) {
        withLock(lockData, callback, lock -> {
            lock.state.hotelData = (JSONObject) JSON.toJSON(hotelData);
            callback.onSetHotelDataSuccess();
        });
    }

    /** Writes the hotel's card sector, which needs the hotel data on the lock first. */
    public void setHotelCardSector(String lockData, String lockMac, SetHotelCardSectorCallback callback) {
        Lock lock = reachLock(lockData, callback);
        if (lock != null && check(lock.state.hotelData != null, LockError.NOT_FOUND, callback)) {
            lock.state.hotelCardSector = true;
            callback.onSetHotelCardSectorSuccess();
        }
    }

    public void setAutomaticLockingPeriod(int time, String lockData, String lockMac, SetAutoLockingPeriodCallback callback) {
        Lock lock = reachLock(lockData, callback);
        if (lock != null && check(time >= lock.autoLockMin && time <= lock.autoLockMax, LockError.VALUE_OUT_OF_RANGE, callback)) {
            lock.state.autoLockTime = time;
            callback.onSetAutoLockingPeriodSuccess();
        }
    }

    public void getAutomaticLockingPeriod(String lockData, GetAutoLockingPeriodCallback callback) {
        withLock(lockData, callback, lock -> callback.onGetAutoLockingPeriodSuccess(lock.state.autoLockTime, lock.autoLockMin, lock.autoLockMax));
    }

    public void setRemoteUnlockSwitchState(boolean on, String lockData, String lockMac, SetRemoteUnlockSwitchCallback callback) {
        withLock(lockData, callback, lock -> {
            lock.state.remoteUnlock = on;
            callback.onSetRemoteUnlockSwitchSuccess(lockData(lock));
        });
    }

    public void getRemoteUnlockSwitchState(String lockData, String lockMac, GetRemoteUnlockStateCallback callback) {
        withLock(lockData, callback, lock -> callback.onGetRemoteUnlockSwitchStateSuccess(lock.state.remoteUnlock));
    }

    public void getPassageMode(String lockData, String lockMac, GetPassageModeCallback callback) {
        withLock(lockData, callback, lock -> callback.onGetPassageModeSuccess(JSON.toJSONString(lock.state.passageModes)));
    }

    public void setPassageMode(PassageModeConfig config, String lockData, String lockMac, SetPassageModeCallback callback) {
        Lock lock = reachLock(lockData, callback);
        JSONObject mode = (JSONObject) JSON.toJSON(config);
        if (lock != null && check(!lock.state.passageModes.contains(mode), LockError.ALREADY_EXISTS, callback)) {
            lock.state.passageModes.add(mode);
            callback.onSetPassageModeSuccess();
        }
    }

    public void deletePassageMode(PassageModeConfig config, String lockData, String lockMac, DeletePassageModeCallback callback) {
        Lock lock = reachLock(lockData, callback);
        if (lock != null && check(lock.state.passageModes.remove((JSONObject) JSON.toJSON(config)), LockError.NOT_FOUND, callback)) {
            callback.onDeletePassageModeSuccess();
        }
    }

    public void clearPassageMode(String lockData, String lockMac, ClearPassageModeCallback callback) {
        withLock(lockData, callback, lock -> {
            lock.state.passageModes.clear();
            callback.onClearPassageModeSuccess();
        });
    }

    /** The networks that the device sees, in batches as a scan reports them. */
    public static List<List<WiFi>> wifiBatches(InRange.Device device) {
        List<List<WiFi>> batches = new ArrayList<>();
        for (InRange.Network network : device.networks) {
            if (batches.isEmpty() || batches.get(batches.size() - 1).size() == WIFI_BATCH) {
                batches.add(new ArrayList<>());
            }
            batches.get(batches.size() - 1).add(new WiFi(network.ssid, network.rssi));
        }
        return batches;
    }

    /** The networks that the lock sees, in batches, then the end of the scan. */
    public void scanWifi(String lockData, ScanWifiCallback callback) {
        withLock(lockData, callback, lock -> {
            wifiBatches(lock).forEach(callback::onScanWifi);
            callback.onScanWifiFinished();
        });
    }

    public void configWifi(String ssid, String password, String lockData, ConfigWifiCallback callback) {
        Lock lock = reachLock(lockData, callback);
        InRange.Network network = lock == null ? null : lock.network(ssid);
        if (lock != null && check(network != null, LockError.WIFI_NOT_FOUND, callback)
                && check(network.password.equals(password), LockError.WRONG_WIFI_PASSWORD, callback)) {
            lock.state.wifiSsid = ssid;
            callback.onConfigWifiSuccess();
        }
    }

    public void configServer(String ip, String port, String lockData, ConfigServerCallback callback) {
        Lock lock = reachLock(lockData, callback);
        boolean valid = !TextUtils.isEmpty(ip) && port != null && port.matches("\\d{1,5}") && Integer.parseInt(port) > 0
                && Integer.parseInt(port) <= 65535;
        if (lock != null && check(valid, LockError.VALUE_OUT_OF_RANGE, callback)) {
            lock.state.serverIp = ip;
            lock.state.serverPort = Integer.parseInt(port);
            callback.onConfigServerSuccess();
        }
    }

    public void getWifiInfo(String lockData, GetWifiInfoCallback callback) {
        withLock(lockData, callback, lock -> {
            InRange.Network network = lock.network(lock.state.wifiSsid);
            callback.onGetWiFiInfoSuccess(new WifiLockInfo(lock.state.wifiSsid, network == null ? 0 : network.rssi));
        });
    }

    public void configIp(IpSetting ipSetting, String lockData, ConfigIpCallback callback) {
        withLock(lockData, callback, lock -> {
            lock.state.ipSetting = (JSONObject) JSON.toJSON(ipSetting);
            callback.onConfigIpSuccess();
        });
    }

    public void setLockConfig(TTLockConfigType type, boolean on, String lockData, SetLockConfigCallback callback) {
        withLock(lockData, callback, lock -> {
            lock.state.config.put(type.name(), on);
            callback.onSetLockConfigSuccess(type);
        });
    }

    public void getLockConfig(TTLockConfigType type, String lockData, GetLockConfigCallback callback) {
        withLock(lockData, callback, lock -> callback.onGetLockConfigSuccess(type, lock.state.config.getOrDefault(type.name(), false)));
    }

    /** A null volume (a value that SoundVolume does not have) fails. */
    public void setLockSoundWithSoundVolume(SoundVolume soundVolume, String lockData, SetLockSoundWithSoundVolumeCallback callback) {
        Lock lock = reachLock(lockData, callback);
        if (lock != null && check(soundVolume != null, LockError.VALUE_OUT_OF_RANGE, callback)) {
            lock.state.soundVolume = soundVolume.getValue();
            callback.onSetLockSoundSuccess();
        }
    }

    public void getLockSoundWithSoundVolume(String lockData, GetLockSoundWithSoundVolumeCallback callback) {
        withLock(lockData, callback, lock -> {
            SoundVolume volume = SoundVolume.getInstance(lock.state.soundVolume);
            callback.onGetLockSoundSuccess(volume != SoundVolume.OFF, volume);
        });
    }

    public void setLiftWorkMode(TTLiftWorkMode workMode, String lockData, SetLiftWorkModeCallback callback) {
        withLock(lockData, callback, lock -> {
            lock.state.liftWorkMode = workMode.name();
            callback.onSetLiftWorkModeSuccess();
        });
    }

    public void setLiftControlableFloors(String floors, String lockData, SetLiftControlableFloorsCallback callback) {
        withLock(lockData, callback, lock -> {
            lock.state.liftFloors = floors;
            callback.onSetLiftControlableFloorsSuccess();
        });
    }

    public void activateLiftFloors(List<Integer> floors, long timeout, String lockData, ActivateLiftFloorsCallback callback) {
        Lock lock = reachLock(lockData, callback);
        if (lock != null && check(floors != null && !floors.isEmpty(), LockError.VALUE_OUT_OF_RANGE, callback)) {
            callback.onActivateLiftFloorsSuccess(new ActivateLiftFloorsResult(lock.battery, lockTime(lock), ++lock.state.liftActivations));
        }
    }

    /** The battery of a remote that the lock has added, or of its paired door sensor. */
    public void getAccessoryBatteryLevel(AccessoryInfo info, String lockData, GetAccessoryBatteryLevelCallback callback) {
        Lock lock = reachLock(lockData, callback);
        if (lock == null) {
            return;
        }
        String mac = info.accessoryMac;
        boolean paired = info.accessoryType == AccessoryType.REMOTE ? lock.state.remotes.containsKey(mac)
                : mac != null && mac.equals(lock.state.doorSensorMac);
        InRange.Accessory accessory = InRange.find(InRange.Accessory.class, String.valueOf(mac));
        if (check(paired, LockError.NOT_FOUND, callback) && check(accessory != null, LockError.DEVICE_NOT_IN_RANGE, callback)) {
            info.accessoryBattery = accessory.battery;
            callback.onGetAccessoryBatteryLevelSuccess(info);
        }
    }

    /** Add mode: the palm is read readsPerEntry times, each step reported, then it is added. */
    public void addPalmVein(String lockData, ValidityInfo validityInfo, AddPalmVeinCallback callback) {
        withLock(lockData, callback, lock -> {
            int reads = lock.readsPerEntry;
            callback.onEnterAddMode();
            collect(lock, reads, read -> callback.onCollectionStatus(read < reads ? PalmVeinCollectionStatus.READ_AGAIN
                            : PalmVeinCollectionStatus.COLLECTED), lock.state.palmVeins, "palmVeinNumber",
                    validityInfo.startDate, validityInfo.endDate, callback::onAddFinished);
        });
    }

    public void modifyPalmVeinValidityPeriod(String lockData, long palmVeinNumber, ValidityInfo validityInfo,
                                             ModifyPalmVeinPeriodCallback callback) {
        modifyValidity(lockData, state -> state.palmVeins, palmVeinNumber, validityInfo.startDate, validityInfo.endDate, callback, callback::onModifySuccess);
    }

    public void deletePalmVein(String lockData, long palmVeinNumber, DeletePalmVeinCallback callback) {
        Lock lock = reachLock(lockData, callback);
        if (lock != null && remove(lock.state.palmVeins, palmVeinNumber, callback)) {
            callback.onDeleteSuccess();
        }
    }

    public void clearPalmVein(String lockData, ClearPalmVeinCallback callback) {
        withLock(lockData, callback, lock -> {
            lock.state.palmVeins.clear();
            callback.onClearSuccess();
        });
    }

    public void getAllValidPalmVeins(String lockData, GetAllPalmVeinsCallback callback) {
        withLock(lockData, callback, lock -> callback.onGetAllPalmVeins(JSON.toJSONString(lock.state.palmVeins.values())));
    }

    /** Add mode: the face is read readsPerEntry times, each step reported, then it is added. */
    public void addFace(String lockData, ValidityInfo validityInfo, AddFaceCallback callback) {
        withLock(lockData, callback, lock -> {
            int reads = lock.readsPerEntry;
            callback.onEnterAddMode();
            collect(lock, reads, read -> callback.onCollectionStatus(read < reads ? FaceCollectionStatus.READ_AGAIN
                            : FaceCollectionStatus.COLLECTED), lock.state.faces, "faceNumber",
                    validityInfo.startDate, validityInfo.endDate, callback::onAddFinished);
        });
    }

    /** Adds a face from feature data that was collected elsewhere; empty data fails. */
    public void addFaceFeatureData(String lockData, String featureData, ValidityInfo validityInfo, AddFaceDataCallback callback) {
        Lock lock = reachLock(lockData, callback);
        if (lock != null && check(!TextUtils.isEmpty(featureData), LockError.VALUE_OUT_OF_RANGE, callback)) {
            long faceNumber = lock.newNumber();
            lock.state.faces.put(String.valueOf(faceNumber), entry("faceNumber", faceNumber, validityInfo.startDate, validityInfo.endDate));
            callback.onAddFinished(faceNumber);
        }
    }

    public void modifyFaceValidityPeriod(String lockData, long faceNumber, ValidityInfo validityInfo, ModifyFacePeriodCallback callback) {
        modifyValidity(lockData, state -> state.faces, faceNumber, validityInfo.startDate, validityInfo.endDate, callback, callback::onModifySuccess);
    }

    public void deleteFace(String lockData, long faceNumber, DeleteFaceCallback callback) {
        Lock lock = reachLock(lockData, callback);
        if (lock != null && remove(lock.state.faces, faceNumber, callback)) {
            callback.onDeleteSuccess();
        }
    }

    public void clearFace(String lockData, ClearFaceCallback callback) {
        withLock(lockData, callback, lock -> {
            lock.state.faces.clear();
            callback.onClearSuccess();
        });
    }

    public void getAllValidFaces(String lockData, GetAllFacesCallback callback) {
        withLock(lockData, callback, lock -> callback.onGetAllFaces(JSON.toJSONString(lock.state.faces.values())));
    }

    public void setSensitivity(String lockData, int sensitivity, SetSensitivityCallback callback) {
        withLock(lockData, callback, lock -> {
            lock.state.sensitivity = sensitivity;
            callback.onSetSuccess();
        });
    }

    public void getSensitivity(String lockData, GetSensitivityCallback callback) {
        withLock(lockData, callback, lock -> callback.onGetSuccess(lock.state.sensitivity));
    }

    public void setPowerSaverWorkMode(PowerSaverWorkMode workMode, String lockData, SetPowerSaverWorkModeCallback callback) {
        withLock(lockData, callback, lock -> {
            lock.state.powerSaverWorkMode = workMode.name();
            callback.onSetPowerSaverWorkModeSuccess();
        });
    }

    /** The remote must be one that was initialised for this lock; the lock keeps it under its MAC. */
    public void addRemote(String remoteMac, ValidityInfo validityInfo, String lockData, AddRemoteCallback callback) {
        Lock lock = reachLock(lockData, callback);
        InRange.Remote remote = InRange.find(InRange.Remote.class, String.valueOf(remoteMac));
        if (lock != null && check(remote != null && lock.mac.equals(remote.lockMac), LockError.NOT_FOUND, callback)) {
            lock.state.remotes.put(remoteMac, entry("remoteMac", remoteMac, validityInfo.startDate, validityInfo.endDate));
            callback.onAddSuccess();
        }
    }

    public void modifyRemoteValidityPeriod(String remoteMac, ValidityInfo validityInfo, String lockData,
                                           ModifyRemoteValidityPeriodCallback callback) {
        modifyValidity(lockData, state -> state.remotes, remoteMac, validityInfo.startDate, validityInfo.endDate, callback, callback::onModifySuccess);
    }

    public void deleteRemote(String remoteMac, String lockData, DeleteRemoteCallback callback) {
        Lock lock = reachLock(lockData, callback);
        if (lock != null && remove(lock.state.remotes, remoteMac, callback)) {
            callback.onDeleteSuccess();
        }
    }

    public void clearRemote(String lockData, ClearRemoteCallback callback) {
        withLock(lockData, callback, lock -> {
            lock.state.remotes.clear();
            callback.onClearSuccess();
        });
    }

    /** Pairs the lock with the door sensor in range that was initialised for it. */
    public void addDoorSensor(String lockData, String lockMac, AddDoorSensorCallback callback) {
        Lock lock = reachLock(lockData, callback);
        InRange.DoorSensor sensor = lock == null ? null : InRange.find(InRange.DoorSensor.class, s -> lock.mac.equals(s.lockMac));
        if (lock != null && check(sensor != null, LockError.NOT_FOUND, callback)) {
            lock.state.doorSensorMac = sensor.mac;
            callback.onAddSuccess();
        }
    }

    public void deleteDoorSensor(String lockData, DeleteDoorSensorCallback callback) {
        Lock lock = reachLock(lockData, callback);
        if (lock != null && check(lock.state.doorSensorMac != null, LockError.NOT_FOUND, callback)) {
            lock.state.doorSensorMac = null;
            callback.onDeleteSuccess();
        }
    }

    public void setDoorSensorAlertTime(int alertTime, String lockData, SetDoorSensorAlertTimeCallback callback) {
        Lock lock = reachLock(lockData, callback);
        if (lock != null && check(lock.state.doorSensorMac != null, LockError.NOT_FOUND, callback)) {
            lock.state.doorSensorAlertTime = alertTime;
            callback.onSetSuccess();
        }
    }
}
