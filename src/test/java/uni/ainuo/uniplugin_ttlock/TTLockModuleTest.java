/*
 * Robolectric tests of TTLockModule against locks placed in range with InRange. setUp puts the
 * lock "Door" in range, scans and initialises it, and keeps the lockData from the init reply,
 * which nearly every call then passes. call() hands a fresh Host.Reply to one module method and
 * returns that method's last reply. ok and fails check the two reply shapes: status 1 on success,
 * and an errorCode with no status on failure. Card and fingerprint enrolment report through global
 * events, which events() collects, and each lock.read() moves an add flow on by one step.
 */
package uni.ainuo.uniplugin_ttlock;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ttlock.bl.sdk.constant.ControlAction;
import com.ttlock.bl.sdk.entity.LockError;

import devices.InRange;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TTLockModuleTest {
    static final String MAC = "AA:BB:CC:00:00:01";
    Host host;
    TTLockModule module;
    InRange.Lock lock;
    /**
     * The lockData from setUp. resetEkey and resetLock make it stale, and resetPasscode does not.
     */
    String lockData;

    @Before
    public void setUp() {
        host = new Host();
        module = host.attach(new TTLockModule());
        lock = InRange.put(new InRange.Lock("Door", MAC, -55));
        // The scan has to come first, because initLock on a MAC that was never scanned fails with
        // -1.
        module.startScanLock(new Host.Reply());
        lockData = call(r -> module.initLock(MAC, r)).getString("lockData");
    }

    /**
     * Only the last reply is returned, so a method that answers more than once is judged by its
     * final answer.
     */
    static JSONObject call(Consumer<Host.Reply> method) {
        Host.Reply reply = new Host.Reply();
        method.accept(reply);
        return reply.last();
    }

    static void ok(JSONObject reply) {
        // The reply's JSON is the assertion message, so a failing check shows the whole answer.
        assertEquals(reply.toJSONString(), 1, reply.getIntValue("status"));
    }

    static void fails(LockError error, JSONObject reply) {
        assertEquals(reply.toJSONString(), error.getErrorCode(), reply.getIntValue("errorCode"));
        assertNull(reply.get("status"));
    }

    List<Map<String, Object>> events(String name) {
        List<Map<String, Object>> events = new ArrayList<>();
        // Listeners append in arrival order. The event sent when add mode starts is index 0, ahead
        // of any read.
        host.instance.addGlobalEventListener(name, events::add);
        return events;
    }

    @Test
    public void bluetoothStateAndPermissions() {
        assertTrue(module.isBLEEnabled());
        Host.bluetooth(false);
        assertFalse(module.isBLEEnabled());
        // BLUETOOTH_ADVERTISE is left out, so requestBleEnable shows the warning toast and asks
        // Android for permissions instead of asking to turn Bluetooth on.
        shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        module.requestBleEnable();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("权限未完全开启，程序将无法正常工作", ShadowToast.getTextOfLatestToast());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(host.activity).getNextStartedActivityForResult().intent.getAction());
        // The permission request is the only activity started, and no enable request follows it.
        assertNull(shadowOf(host.activity).getNextStartedActivityForResult());
        shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE);
        // With all five permissions granted, the same call now goes straight to the enable
        // request.
        module.requestBleEnable();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(host.activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void stopAndPrepareService() {
        module.stopBTService();
        // After stopBTService, lock calls fail with SERVICE_NOT_STARTED until prepareBTService
        // runs again.
        fails(LockError.SERVICE_NOT_STARTED, call(r -> module.connectLock(MAC, r)));
        module.prepareBTService();
        ok(call(r -> module.connectLock(MAC, r)));
        // connectLock marks the lock connected and disconnect clears the mark; both are checked on
        // the InRange lock itself.
        assertTrue(lock.connected);
        module.disconnect();
        assertFalse(lock.connected);
        InRange.remove(lock);
        // A lock that has left range fails with DEVICE_NOT_IN_RANGE. This differs from the -1 that
        // initLock gives for an unscanned MAC.
        fails(LockError.DEVICE_NOT_IN_RANGE, call(r -> module.connectLock(MAC, r)));
    }

    @Test
    public void scanReportsLocksUntilStopped() {
        Host.Reply scan = new Host.Reply();
        // Locks already in range are reported at once, so Door is the first reply, and it is
        // already initialised by setUp.
        module.startScanLock(scan);
        assertEquals(MAC, scan.last().getString("lockMac"));
        assertTrue(scan.last().getBooleanValue("isInited"));
        // A lock that comes into range during the scan is reported before the next line runs.
        InRange.put(new InRange.Lock("Gate", "AA:BB:CC:00:00:02", -70));
        assertEquals("Gate", scan.last().getString("lockName"));
        module.stopScanLock();
        InRange.put(new InRange.Lock("Shed", "AA:BB:CC:00:00:03", -80));
        // Shed came after stopScanLock, so only Door and Gate were reported.
        assertEquals(2, scan.replies.size());
        Host.bluetooth(false);
        fails(LockError.BLUETOOTH_OFF, call(module::startScanLock));
    }

    @Test
    public void initLockNeedsAScannedLockInSettingMode() {
        assertEquals(MAC, JSON.parseObject(lockData).getString("lockMac"));
        // setUp already initialised the lock, so a second init fails.
        fails(LockError.LOCK_ALREADY_INITIALISED, call(r -> module.initLock(MAC, r)));
        JSONObject unscanned = call(r -> module.initLock("AA:BB:CC:00:00:09", r));
        // A lock that was never scanned gives -1 instead of a LockError code, again without a
        // status.
        assertEquals(-1, unscanned.getIntValue("errorCode"));
        assertNull(unscanned.get("status"));
    }

    @Test
    public void lockDataMustBeCurrent() {
        // resetEkey hands back new lockData, and from then on the old text is refused as stale.
        String newData = call(r -> module.resetEkey(lockData, MAC, r)).getString("lockData");
        fails(LockError.LOCK_DATA_STALE, call(r -> module.getBatteryLevel(lockData, MAC, r)));
        // Text that is not lock data gets its own error, distinct from stale data.
        fails(LockError.NOT_LOCK_DATA, call(r -> module.getBatteryLevel("not lock data", MAC, r)));
        assertEquals(100, call(r -> module.getBatteryLevel(newData, MAC, r)).getIntValue("level"));
        ok(call(r -> module.resetLock(newData, MAC, r)));
        // resetLock puts the lock back in setting mode. After that even the newest lockData is
        // stale, so the lock must be initialised again.
        assertTrue(lock.state.settingMode);
        fails(LockError.LOCK_DATA_STALE, call(r -> module.getBatteryLevel(newData, MAC, r)));
    }

    @Test
    public void controlLockMovesTheLockAndLogsIt() {
        ok(call(r -> module.controlLock(ControlAction.UNLOCK, lockData, MAC, r)));
        assertEquals(1, call(r -> module.getLockStatus(lockData, MAC, r)).getIntValue("status"));
        // Log type 0 returns the records not read before; the unlock is the only one so far.
        assertEquals(1, JSON.parseArray(call(r -> module.getOperationLog(0, lockData, MAC, r)).getString("text")).size());
        ok(call(r -> module.controlLock(ControlAction.LOCK, lockData, MAC, r)));
        assertEquals(0, call(r -> module.getLockStatus(lockData, MAC, r)).getIntValue("status"));
        // A second type 0 read returns only the lock record, because the unlock was already read
        // above. Type 1 below returns both.
        JSONArray unread = JSON.parseArray(call(r -> module.getOperationLog(0, lockData, MAC, r)).getString("text"));
        assertEquals("lock", unread.getJSONObject(0).getString("recordType"));
        assertEquals(1, unread.size());
        assertEquals(2, JSON.parseArray(call(r -> module.getOperationLog(1, lockData, MAC, r)).getString("text")).size());
        fails(LockError.VALUE_OUT_OF_RANGE, call(r -> module.controlLock(4, lockData, MAC, r)));
    }

    @Test
    public void settingsReadBackAsSet() {
        assertTrue(call(r -> module.setMuteMode(true, lockData, MAC, r)).getBooleanValue("status"));
        assertTrue(call(r -> module.getMuteModeState(lockData, MAC, r)).getBooleanValue("status"));
        // The time arrives as a double. The read-back allows 5 s because the lock's clock keeps
        // running between calls.
        ok(call(r -> module.setLockTime(1700000000123.9, lockData, MAC, r)));
        assertEquals(1700000000123L, call(r -> module.getLockTime(lockData, MAC, r)).getLongValue("lockTimestamp"), 5000);
        // Switching remote unlock returns new data under the data key, which must differ from the
        // lockData passed in.
        assertNotEquals(lockData, call(r -> module.setRemoteUnlockSwitchState(true, lockData, MAC, r)).getString("data"));
        assertTrue(call(r -> module.getRemoteUnlockSwitchState(lockData, MAC, r)).getBooleanValue("state"));
        ok(call(r -> module.setLockConfig("PRIVACY_LOCK", true, lockData, r)));
        assertTrue(call(r -> module.getLockConfig("PRIVACY_LOCK", lockData, r)).getBooleanValue("state"));
        // A config type that was never set reads false.
        assertFalse(call(r -> module.getLockConfig("TAMPER_ALERT", lockData, r)).getBooleanValue("state"));
        ok(call(r -> module.setLockSoundWithSoundVolume(2, lockData, r)));
        assertEquals(2, call(r -> module.getLockSoundWithSoundVolume(lockData, r)).getIntValue("soundVolume"));
        fails(LockError.VALUE_OUT_OF_RANGE, call(r -> module.setLockSoundWithSoundVolume(9, lockData, r)));
        ok(call(r -> module.setSensitivity(lockData, 3, r)));
        assertEquals(3, call(r -> module.getSensitivity(lockData, r)).getIntValue("sensitivity"));
        ok(call(r -> module.setPowerSaverWorkMode("POWER_SAVER", lockData, r)));
        assertEquals("POWER_SAVER", lock.state.powerSaverWorkMode);
        JSONObject ip = JSON.parseObject("{\"type\":0,\"ipAddress\":\"192.168.1.20\",\"router\":\"192.168.1.1\"}");
        ok(call(r -> module.configIp(ip, lockData, r)));
        // The IP settings land on the lock with their keys unchanged.
        assertEquals("192.168.1.20", lock.state.ipSetting.getString("ipAddress"));
    }

    @Test
    public void autoLockingPeriodStaysWithinTheLocksLimits() {
        ok(call(r -> module.setAutomaticLockingPeriod(30, lockData, MAC, r)));
        JSONObject period = call(r -> module.getAutomaticLockingPeriod(lockData, r));
        assertEquals(30, period.getIntValue("currentTime"));
        // maxTime reports the lock's own limit, and one above that limit is refused.
        assertEquals(lock.autoLockMax, period.getIntValue("maxTime"));
        fails(LockError.VALUE_OUT_OF_RANGE, call(r -> module.setAutomaticLockingPeriod(lock.autoLockMax + 1, lockData, MAC, r)));
    }

    @Test
    public void hotelDataThenCardSector() {
        // The card sector needs hotel data on the lock first, so before setHotelData it fails with
        // NOT_FOUND.
        fails(LockError.NOT_FOUND, call(r -> module.setHotelCardSector(lockData, MAC, r)));
        JSONObject hotel = JSON.parseObject("{\"buildNumber\":2,\"floorNumber\":5,\"hotelInfo\":\"h\"}");
        ok(call(r -> module.setHotelData(hotel, lockData, r)));
        // Given as buildNumber, the building number is stored on the lock under buildingNumber.
        assertEquals(2, lock.state.hotelData.getIntValue("buildingNumber"));
        ok(call(r -> module.setHotelCardSector(lockData, MAC, r)));
        assertTrue(lock.state.hotelCardSector);
    }

    @Test
    public void icCardsComeFromTheReader() {
        List<Map<String, Object>> events = events("lock_add_card");
        module.addICCard(0, 0, lockData, MAC);
        // The first event arrives before any card is read and carries status 0.
        assertEquals(0, events.get(0).get("status"));
        // One read completes a card, and the second event carries the new card's number.
        lock.read();
        String card = String.valueOf(events.get(1).get("cardNum"));
        ok(call(r -> module.modifyICCardValidityPeriod(1, 2, lockData, MAC, card, r)));
        JSONArray cards = JSON.parseArray(call(r -> module.getAllValidICCards(lockData, MAC, r)).getString("cardDataStr"));
        assertEquals(2, cards.getJSONObject(0).getIntValue("endDate"));
        fails(LockError.NOT_FOUND, call(r -> module.deleteICCard(lockData, MAC, "999", r)));
        ok(call(r -> module.deleteICCard(lockData, MAC, card, r)));
        // A second card is enrolled so that clearAllICCard has something to clear.
        module.addICCard(0, 0, lockData, MAC);
        lock.read();
        ok(call(r -> module.clearAllICCard(lockData, MAC, r)));
        assertEquals("[]", call(r -> module.getAllValidICCards(lockData, MAC, r)).getString("cardDataStr"));
    }

    @Test
    public void fingerprintsTakeSeveralPresses() {
        List<Map<String, Object>> events = events("lock_add_fingerprint");
        module.addFingerprint(0, 0, lockData, MAC);
        for (int i = 0; i < lock.readsPerEntry; i++) {
            lock.read();
        }
        // The first event tells how many presses are needed.
        assertEquals(lock.readsPerEntry, events.get(0).get("total"));
        // Each press sends one event with its running count, so event 2 is the second press.
        assertEquals(2, events.get(2).get("currentCount"));
        // The last event carries status 1 and the number under which the fingerprint was kept.
        Map<String, Object> done = events.get(events.size() - 1);
        assertEquals(1, done.get("status"));
        String number = String.valueOf(done.get("fingerprintNum"));
        ok(call(r -> module.modifyFingerprintValidityPeriod(1, 2, lockData, MAC, number, r)));
        assertTrue(call(r -> module.getAllValidFingerprints(lockData, MAC, r)).getString("fingerprintDataStr").contains(number));
        ok(call(r -> module.deleteFingerprint(lockData, MAC, number, r)));
        fails(LockError.NOT_FOUND, call(r -> module.deleteFingerprint(lockData, MAC, number, r)));
        ok(call(r -> module.clearAllFingerprints(lockData, MAC, r)));
    }

    @Test
    public void palmVeinsReportEachStep() {
        JSONObject validity = JSON.parseObject("{\"startDate\":1,\"endDate\":2}");
        Host.Reply add = new Host.Reply();
        module.addPalmVein(lockData, validity, add);
        for (int i = 0; i < lock.readsPerEntry; i++) {
            lock.read();
        }
        // Reply 1 answers the first read. The final reply carries the palm vein number and status
        // 1.
        assertEquals(1, add.replies.get(1).getIntValue("palmVeinStatus"));
        long number = add.last().getLongValue("palmVeinNumber");
        assertEquals(1, add.last().getIntValue("status"));
        // Only endDate is given, and the list then shows 9 as the end date.
        ok(call(r -> module.modifyPalmVeinValidityPeriod(lockData, number, JSON.parseObject("{\"endDate\":9}"), r)));
        String all = call(r -> module.getAllValidPalmVeins(lockData, r)).getString("palmVeins");
        assertEquals(9, JSON.parseArray(all).getJSONObject(0).getIntValue("endDate"));
        ok(call(r -> module.deletePalmVein(lockData, number, r)));
        fails(LockError.NOT_FOUND, call(r -> module.deletePalmVein(lockData, number, r)));
        ok(call(r -> module.clearPalmVein(lockData, r)));
    }

    @Test
    public void passcodes() {
        assertEquals("1234", call(r -> module.createCustomPasscode("1234", 0, 0, lockData, MAC, r)).getString("passcode"));
        fails(LockError.ALREADY_EXISTS, call(r -> module.createCustomPasscode("1234", 0, 0, lockData, MAC, r)));
        // A passcode must have 4 to 9 digits, so 3 digits and 10 digits are both refused.
        fails(LockError.VALUE_OUT_OF_RANGE, call(r -> module.createCustomPasscode("123", 0, 0, lockData, MAC, r)));
        fails(LockError.VALUE_OUT_OF_RANGE, call(r -> module.createCustomPasscode("1234567890", 0, 0, lockData, MAC, r)));
        ok(call(r -> module.modifyPasscode("1234", "5678", 0, 0, lockData, MAC, r)));
        String list = call(r -> module.getAllValidPasscodes(lockData, MAC, r)).getString("passcodes");
        assertEquals("5678", JSON.parseArray(list).getJSONObject(0).getString("keyboardPwd"));
        // modifyPasscode replaced 1234 with 5678, so 1234 is no longer there.
        fails(LockError.NOT_FOUND, call(r -> module.deletePasscode("1234", lockData, MAC, r)));
        ok(call(r -> module.deletePasscode("5678", lockData, MAC, r)));
        // Created with no reply, so that resetPasscode has a passcode to clear.
        module.createCustomPasscode("4321", 0, 0, lockData, MAC, null);
        String reset = call(r -> module.resetPasscode(lockData, MAC, r)).getString("lockData");
        assertNotEquals(lockData, reset);
        assertEquals("[]", call(r -> module.getAllValidPasscodes(reset, MAC, r)).getString("passcodes"));
        // The lockData from before the passcode reset is still accepted, unlike old data after
        // resetEkey.
        assertEquals("909090", call(r -> module.modifyAdminPasscode(lockData, MAC, "909090", r)).getString("passcode"));
        assertEquals("909090", lock.state.adminPasscode);
    }

    /**
     * extra is placed inside the braces, so it must start with a comma.
     */
    static JSONObject passageMode(int modeType, String extra) {
        return JSON.parseObject("{\"modeType\":" + modeType + ",\"repeatWeekOrDays\":[1,2],\"startDate\":480,\"endDate\":1080" + extra + "}");
    }

    @Test
    public void passageModesFromJs() {
        // Type 1 with a month is read back as Weekly with month 0, so the month is dropped.
        ok(call(r -> module.setPassageMode(passageMode(1, ",\"month\":3"), lockData, MAC, r)));
        // Two type 2 modes that differ only in month are both kept, as separate Monthly entries.
        ok(call(r -> module.setPassageMode(passageMode(2, ",\"month\":3"), lockData, MAC, r)));
        ok(call(r -> module.setPassageMode(passageMode(2, ""), lockData, MAC, r)));
        JSONArray modes = JSON.parseArray(call(r -> module.getPassageMode(lockData, MAC, r)).getString("mode"));
        assertEquals("Weekly", modes.getJSONObject(0).getString("modeType"));
        assertEquals(0, modes.getJSONObject(0).getIntValue("month"));
        assertEquals("Monthly", modes.getJSONObject(1).getString("modeType"));
        assertEquals(3, modes.getJSONObject(1).getIntValue("month"));
        assertEquals("[1,2]", modes.getJSONObject(1).getString("repeatWeekOrDays"));
        assertEquals(0, modes.getJSONObject(2).getIntValue("month"));
        // Deleting type 1 without a month matches the stored Weekly entry, whose month was already
        // 0. The second delete then finds nothing.
        ok(call(r -> module.deletePassageMode(passageMode(1, ""), lockData, MAC, r)));
        assertEquals(2, lock.state.passageModes.size());
        fails(LockError.NOT_FOUND, call(r -> module.deletePassageMode(passageMode(1, ""), lockData, MAC, r)));
        ok(call(r -> module.clearPassageMode(lockData, MAC, r)));
        assertTrue(lock.state.passageModes.isEmpty());
    }

    @Test
    public void lift() {
        ok(call(r -> module.setLiftWorkMode("ACTIVATE_SPECIFIC_FLOORS", lockData, r)));
        ok(call(r -> module.setLiftControlableFloors("1,2,5", lockData, r)));
        assertEquals("1,2,5", lock.state.liftFloors);
        // Floors are passed as a JSON array string.
        JSONObject first = call(r -> module.activateLiftFloors("[1,2]", 5, lockData, r));
        JSONObject second = call(r -> module.activateLiftFloors("[5]", 5, lockData, r));
        assertEquals(100, first.getIntValue("battery"));
        // Each activation gets its own uniqueid.
        assertNotEquals(first.getLongValue("uniqueid"), second.getLongValue("uniqueid"));
        // deviceTime follows the lock's clock. That clock was never set, so it is within 5 s of
        // now.
        assertEquals(System.currentTimeMillis(), second.getLongValue("deviceTime"), 5000);
    }

    @Test
    public void accessoryBatteryNeedsAPairedAccessory() {
        // No door sensor has been paired, so the battery query fails with NOT_FOUND.
        fails(LockError.NOT_FOUND, call(r -> module.getAccessoryBatteryLevel("DOOR_SENSOR", "AA:00", lockData, r)));
    }

    @Test
    public void supportFeatureReadsTheBit() {
        // The assertions fit 0A read as hex with bit 0 lowest: 1010 in binary has bit 3 set and
        // bit 2 clear.
        assertTrue(module.isSupportFeature("0A", 3));
        assertFalse(module.isSupportFeature("0A", 2));
    }

    @Test
    public void makeSuccessKeepsTheCallersStatus() {
        JSONObject status = new JSONObject();
        status.put("status", 0);
        // makeSuccess must leave a status that the caller already put in the object as it is, here
        // 0.
        module.makeSuccess(new Host.Reply(), status);
        assertEquals(0, status.get("status"));
    }
}
