/*
 * Tests each handler through TTLockModule's JS methods, against devices put in range with InRange.
 * setUp scans and initialises one lock, so every test starts with its lockData. Each call gets a
 * fresh Host.Reply, and the helpers assert exactly one reply: success through status 1, failure
 * through errorCode with no status. Effects on the lock are checked on lock.state.
 */
package uni.ainuo.uniplugin_ttlock;

import static org.junit.Assert.*;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ttlock.bl.sdk.entity.LockError;
import devices.InRange;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlersTest {
    TTLockModule module;
    /**
     * JUnit makes a new instance per test method, so changes to lock, lock.state or validity never
     * carry over to another test.
     */
    InRange.Lock lock = new InRange.Lock("L", "LL:01", -50);
    String lockData;
    Host.Reply reply;
    /**
     * Serves as remote data and as face validity alike; the faces ignore remoteMac, and the
     * remotes take their MAC from it.
     */
    JSONObject validity = JSON.parseObject("{remoteMac:'RR:01',startDate:1,endDate:2}");

    @Before
    public void setUp() {
        // The new Host clears InRange and turns Bluetooth on before the module is attached.
        module = new Host().attach(new TTLockModule());
        // The networks are added before initLock, so the wifi test's scan sees exactly these two.
        Collections.addAll(lock.networks, new InRange.Network("home", "pw", -30), new InRange.Network("work", "pw2", -60));
        module.startScanLock(newReply());
        module.initLock(InRange.put(lock).mac, newReply());
        // onlyReply checks that initLock answered exactly once before lockData is read.
        lockData = onlyReply().getString("lockData");
    }

    Host.Reply newReply() {
        // Each call gets its own Reply, stored in reply, so the helpers read only the latest
        // call's answers.
        return reply = new Host.Reply();
    }

    JSONObject onlyReply() {
        // Demands exactly one reply, so a call that answered twice or not at all fails here.
        assertEquals(1, reply.replies.size());
        return reply.last();
    }

    void ok() {
        assertEquals(1, onlyReply().get("status"));
    }

    void fails(LockError error) {
        assertEquals(error.getErrorCode(), onlyReply().get("errorCode"));
        // Error replies carry errorCode but no status key.
        assertNull(reply.last().get("status"));
    }

    void assertJson(String expected, Object actual) {
        // JSONObject equality is map equality, so key order is ignored but number types count:
        // parsed integers equal Integer values, not Long.
        assertEquals(JSON.parseObject(expected), actual);
    }

    @Test
    public void wifi() {
        module.scanWifi(lockData, newReply());
        // The lock's passwords do not appear in the scan result.
        assertJson("{list:[{ssid:'home',rssi:-30},{ssid:'work',rssi:-60}]}", onlyReply());
        module.configWifi(lockData, "work", "pw2", newReply());
        ok();
        module.getWifiInfo(lockData, newReply());
        // getWifiInfo reports the network configured just before, with status 1.
        assertJson("{ssid:'work',rssi:-60,status:1}", onlyReply());
        module.configServer(lockData, "1.2.3.4", "8080", newReply());
        ok();
        assertEquals("1.2.3.4", lock.state.serverIp);
        assertEquals(8080, lock.state.serverPort);
    }

    @Test
    public void wrongWifiPasswordFails() {
        module.configWifi(lockData, "home", "no", newReply());
        fails(LockError.WRONG_WIFI_PASSWORD);
    }

    @Test
    public void remotes() {
        InRange.Remote remote = InRange.put(new InRange.Remote("R", "RR:01", -45));
        module.scanRemote(newReply());
        // The scan is stopped before a second remote is put in range, so that remote is never
        // reported and onlyReply still finds one result.
        module.stopScanRemote();
        InRange.put(new InRange.Remote("S", "RR:02", -1));
        assertJson("{remoteName:'R',remoteMac:'RR:01',rssi:-45}", onlyReply());
        remote.battery = 60;
        module.initializeRemote(lockData, remote.mac, newReply());
        assertJson("{remoteMac:'RR:01',batteryLevel:60,status:1,systemInfo:{modelNum:'A1',hardwareRevision:'1.0',firmwareRevision:'1.0.0'}}", onlyReply());
        module.getRemoteSystemInfo(lockData, newReply());
        assertEquals("A1", onlyReply().get("modelNum"));
        module.addRemote(lockData, validity, lock.mac, newReply());
        ok();
        validity.put("endDate", 9);
        module.modifyRemoteValidityPeriod(lockData, validity, lock.mac, newReply());
        ok();
        assertEquals(9, lock.state.remotes.get(remote.mac).getLongValue("endDate"));
        // The REMOTE accessory battery is the remote's own, the 60 set above.
        module.getAccessoryBatteryLevel("REMOTE", remote.mac, lockData, newReply());
        assertEquals(60, onlyReply().get("accessoryBattery"));
        module.deleteRemote(lockData, remote.mac, newReply());
        ok();
        assertTrue(lock.state.remotes.isEmpty());
        // Added again so that clearRemote has something to remove.
        module.addRemote(lockData, validity, lock.mac, newReply());
        module.clearRemote(lockData, newReply());
        ok();
        assertTrue(lock.state.remotes.isEmpty());
    }

    @Test
    public void unscannedRemoteFails() {
        InRange.put(new InRange.Remote("R", "RR:01", -45));
        // RR:01 is in range, but scanRemote never ran, so the handler's cache is empty and the
        // reply is errorCode -1.
        module.initializeRemote(lockData, "RR:01", newReply());
        assertEquals(-1, onlyReply().get("errorCode"));
    }

    @Test
    public void unknownRemoteFails() {
        // RR:09 was never added to the lock.
        module.deleteRemote(lockData, "RR:09", newReply());
        fails(LockError.NOT_FOUND);
    }

    @Test
    public void doorSensors() {
        InRange.DoorSensor sensor = InRange.put(new InRange.DoorSensor("D", "DD:01", -55));
        module.startScanDoorSensor(newReply());
        // As with remotes, the sensor put in range after the stop is never reported.
        module.stopScanDoorSensor();
        InRange.put(new InRange.DoorSensor("E", "DD:02", -1));
        assertJson("{doorSensorName:'D',doorSensorMac:'DD:01',rssi:-55}", onlyReply());
        sensor.battery = 70;
        module.initDoorSensor(lockData, sensor.mac, newReply());
        assertJson("{doorSensorMac:'DD:01',batteryLevel:70,status:1}", onlyReply());
        module.addDoorSensor(lockData, lock.mac, newReply());
        ok();
        module.getAccessoryBatteryLevel("DOOR_SENSOR", sensor.mac, lockData, newReply());
        assertEquals(70, onlyReply().get("accessoryBattery"));
        module.setDoorSensorAlertTime(30, lockData, newReply());
        ok();
        assertEquals(30, lock.state.doorSensorAlertTime);
        module.deleteDoorSensor(lockData, newReply());
        ok();
        assertNull(lock.state.doorSensorMac);
    }

    @Test
    public void uninitialisedDoorSensorFails() {
        InRange.put(new InRange.DoorSensor("D", "DD:01", -55));
        // The sensor is in range but was never scanned or initialised, so the lock has nothing to
        // pair.
        module.addDoorSensor(lockData, lock.mac, newReply());
        fails(LockError.NOT_FOUND);
    }

    @Test
    public void faces() {
        module.addFace(lockData, validity, newReply());
        // Reading the lock readsPerEntry times drives add-face to its end: six replies, the first
        // for add mode and the last for the finished face.
        for (int i = 0; i < lock.readsPerEntry; i++) lock.read();
        List<JSONObject> replies = reply.replies;
        assertEquals(6, replies.size());
        assertJson("{status:0}", replies.get(0));
        assertJson("{status:0,faceStatus:2,faceDesc:'the face is collected'}", replies.get(4));
        assertEquals(1, replies.get(5).get("status"));
        // A Long, because the face number is a long put into a HashMap.
        assertEquals(4L, replies.get(5).get("faceNumber"));
        // Empty feature data is rejected; the non-empty call after it adds a second face.
        module.addFaceFeatureData(lockData, "", validity, newReply());
        fails(LockError.VALUE_OUT_OF_RANGE);
        module.addFaceFeatureData(lockData, "data", validity, newReply());
        long faceNumber = onlyReply().getLongValue("faceNumber");
        validity.put("endDate", 9);
        module.modifyFaceValidityPeriod(lockData, faceNumber, validity, newReply());
        ok();
        // lock.state.faces is keyed by the face number as a string.
        assertEquals(9, lock.state.faces.get("" + faceNumber).getLongValue("endDate"));
        module.getAllValidFaces(lockData, newReply());
        // Two faces, from addFace and from the feature data; the delete then leaves one and the
        // clear none.
        assertEquals(2, JSON.parseArray(onlyReply().getString("faces")).size());
        module.deleteFace(lockData, faceNumber, newReply());
        ok();
        assertEquals(1, lock.state.faces.size());
        module.clearFace(lockData, newReply());
        ok();
        assertTrue(lock.state.faces.isEmpty());
    }

    @Test
    public void unknownFaceFails() {
        // Face 99 was never added.
        module.deleteFace(lockData, 99, newReply());
        fails(LockError.NOT_FOUND);
    }
}
