/*
 * Robolectric tests that drive TTLockGateModule against gateways placed in range through InRange,
 * reading each answer from the Host.Reply handed to the call. Connected tests go through
 * connect(), which puts the gateway in range, scans, stops the scan and connects by MAC; init()
 * adds initGateway on top of that. newReply also stores each new reply in the shared field, so
 * onlyReply always checks the latest call. The permission tests grant permissions on Robolectric's
 * shadow application and idle the main looper, so work posted there runs before the assertions.
 */
package uni.ainuo.uniplugin_ttlock;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.gateway.model.GatewayError;
import devices.InRange;
import java.lang.reflect.Method;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class TTLockGateModuleTest {
    Host host;
    TTLockGateModule module;
    /**
     * Built anew for each test, since JUnit makes a fresh instance per test method. Its fourth
     * argument is what initGateway reports back as networkMac.
     */
    InRange.Gateway gateway = new InRange.Gateway("G", "GG:01", -40, "NM:01");
    Host.Reply reply;
    /**
     * The scan report expected for the gateway field, in fastjson's lenient syntax with unquoted
     * keys and single quotes.
     */
    String scanned = "{gatewayName:'G',gatewayMac:'GG:01',RSSI:-40,type:2}";

    @Before
    public void setUp() {
        host = new Host();
        module = host.attach(new TTLockGateModule());
        // This password decides init: init("pw") joins the network and init("no") fails with the
        // Wi-Fi password error. It is also the first of the six networks in scanWiFiByGateway.
        gateway.networks.add(new InRange.Network("home", "pw", -30));
    }

    Host.Reply newReply() {
        return reply = new Host.Reply();
    }

    JSONObject onlyReply() {
        // Exactly one reply is required, so a call that answers twice fails here instead of being
        // judged by its last answer.
        assertEquals(1, reply.replies.size());
        return reply.last();
    }

    static JSONObject json(String text) {
        return JSON.parseObject(text);
    }

    void connect() {
        InRange.put(gateway);
        module.startScanGateway(newReply());
        module.stopScanGateway();
        module.connectGateway(gateway.mac, newReply());
    }

    void init(String wifiPwd) {
        connect();
        // Joins the 'home' network with uid 7 and plug name 'P'; initGateway then checks both on
        // the gateway itself.
        module.initGateway(json("{uid:7,userPwd:'u',ssid:'home',gatewayName:'P',wifiPwd:'" + wifiPwd + "'}"), newReply());
    }

    @Test
    public void scanUntilStopped() {
        InRange.put(gateway);
        module.startScanGateway(newReply());
        assertEquals(json(scanned), onlyReply());
        module.stopScanGateway();
        // Put in range after stopScanGateway, so it must not reach the reply, and the count stays
        // at the one earlier report.
        InRange.put(new InRange.Gateway("H", "GG:02", -1, "x"));
        assertEquals(1, reply.replies.size());
    }

    @Test
    public void scanWithBluetoothOff() {
        Host.bluetooth(false);
        module.startScanGateway(newReply());
        assertEquals(GatewayError.BLUETOOTH_OFF.getErrorCode(), onlyReply().get("errorCode"));
    }

    @Test
    public void connectGateway() {
        connect();
        // A successful connect answers once, with the same fields that the scan reported.
        assertEquals(json(scanned), onlyReply());
        module.connectGateway("NO:NE", newReply());
        // An unknown MAC gives -1 under both errorCode and status in one reply. A gateway that has
        // left range also gives -1.
        assertEquals(-1, onlyReply().get("errorCode"));
        assertEquals(-1, reply.last().get("status"));
        InRange.remove(gateway);
        module.connectGateway(gateway.mac, newReply());
        assertEquals(-1, onlyReply().get("errorCode"));
    }

    @Test
    public void disconnectGateway() {
        connect();
        module.disconnectGateway(gateway.mac);
        // After disconnect, work through the same MAC fails with NOT_CONNECTED and does not
        // reconnect.
        module.scanWiFiByGateway(gateway.mac, newReply());
        assertEquals(GatewayError.NOT_CONNECTED.getErrorCode(), onlyReply().get("errorCode"));
    }

    @Test
    public void initGateway() {
        init("pw");
        assertEquals(json("{modelNum:'G2',hardwareRevision:'1.0',firmwareRevision:'2.1.0',networkMac:'NM:01'}"), onlyReply());
        assertEquals(7, gateway.uid);
        assertEquals("P", gateway.plugName);
        assertEquals("home", gateway.ssid);
    }

    @Test
    public void scanWiFiByGateway() {
        // Adds w1 to w5, with RSSI -1 to -5, after home, for six networks in all. Two replies fit
        // batches of five: home and w1 to w4 first, then w5 alone as the last.
        for (int i = 1; i < 6; i++) gateway.networks.add(new InRange.Network("w" + i, "p", -i));
        connect();
        module.scanWiFiByGateway(gateway.mac, newReply());
        assertEquals(2, reply.replies.size());
        assertEquals(json("{list:[{ssid:'w5',rssi:-5}]}"), reply.last());
    }

    @Test
    public void configIp() {
        connect();
        module.configIp(json("{ipAddress:'1.2.3.4'}"), gateway.mac, newReply());
        assertEquals(1, onlyReply().get("status"));
        assertEquals("1.2.3.4", gateway.ipSetting.get("ipAddress"));
        module.configIp(new JSONObject(), "NO:NE", newReply());
        // This failure puts the error code under status, not errorCode, unlike the connect
        // failures.
        assertEquals(GatewayError.NOT_CONNECTED.getErrorCode(), onlyReply().get("status"));
    }

    @Test
    public void cacheFiltersRepeats() throws Exception {
        // Reflection is needed because the method is private. Renaming it or changing its
        // parameter type makes getDeclaredMethod throw NoSuchMethodException.
        Method filter = module.getClass().getDeclaredMethod("cacheAndFilterScanDevice", ExtendedBluetoothDevice.class);
        filter.setAccessible(true);
        InRange.Gateway other = new InRange.Gateway("X", "CF:01", -1, "n");
        assertNotNull(filter.invoke(module, new ExtendedBluetoothDevice(other)));
        // A new ExtendedBluetoothDevice for the same, unchanged gateway is filtered out, so the
        // cache compares what was seen rather than object identity.
        assertNull(filter.invoke(module, new ExtendedBluetoothDevice(other)));
        other.plugName = "P";
        // Setting plugName turns the device's settingMode from true to false, so the changed
        // gateway is reported again.
        assertNotNull(filter.invoke(module, new ExtendedBluetoothDevice(other)));
    }

    @Test
    public void wrongWifiPasswordFails() {
        init("no");
        assertEquals(GatewayError.WRONG_WIFI_PASSWORD.getErrorCode(), onlyReply().get("status"));
        assertEquals(0, gateway.uid);
    }

    @Test
    public void isBLEEnabled() {
        assertTrue(module.isBLEEnabled());
        Host.bluetooth(false);
        assertFalse(module.isBLEEnabled());
    }

    /**
     * Always grants the two location and two Bluetooth permissions. more adds others, and adds
     * nothing when it is empty.
     */
    void request(String... more) {
        ShadowApplication application = shadowOf(host.activity.getApplication());
        application.grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, BLUETOOTH_CONNECT, BLUETOOTH_SCAN);
        application.grantPermissions(more);
        module.requestBleEnable();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestBleEnable() {
        request(BLUETOOTH_ADVERTISE);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(host.activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void requestBleEnableRefused() {
        request();
        assertEquals("权限未完全开启，程序将无法正常工作", ShadowToast.getTextOfLatestToast());
        ShadowActivity activity = shadowOf(host.activity);
        activity.getNextStartedActivityForResult(); // the permission request
        // Without BLUETOOTH_ADVERTISE, no enable request follows the permission request.
        assertNull(activity.getNextStartedActivityForResult());
    }
}
