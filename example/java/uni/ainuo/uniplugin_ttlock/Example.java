/*
 * Runs the plugin end to end without a phone. Robolectric builds an Activity, one UniSDKInstance
 * wraps it and is set on both modules, and the default Bluetooth adapter is switched on. Lock
 * calls then run in the order the plugin needs: scan, then init, then control and status using the
 * lockData that init returned. The gateway scan and connect come after, and every reply is printed
 * with the latest kept in lastReply.
 */
package uni.ainuo.uniplugin_ttlock;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import com.alibaba.fastjson.JSON;
import com.ttlock.bl.sdk.constant.ControlAction;

import devices.InRange;
import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the uni-app runtime's part under Robolectric. It makes an Activity, attaches both
 * modules to an instance around it, puts a lock and a gateway in range, and calls a few JS methods as
 * JS would, printing each reply. It asserts nothing. Run: mvn -B -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    static final String LOCK_MAC = "C4:7D:00:00:00:01";
    static final String GATEWAY_MAC = "C4:7D:00:00:00:10";
    /**
     * Holds only the most recent reply, which the run reads lockData from after initLock.
     */
    static Object lastReply;

    /**
     * Both invoke and invokeAndKeepAlive record and print, so each scan result and each final
     * reply shows as its own line.
     */
    static UniJSCallback print(String method) {
        return new UniJSCallback() {
            @Override
            public void invoke(Object data) {
                lastReply = data;
                System.out.println(method + " -> " + JSON.toJSONString(data));
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                invoke(data);
            }
        };
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UniSDKInstance instance = new UniSDKInstance(activity);
        TTLockModule lockModule = new TTLockModule();
        lockModule.mUniSDKInstance = instance;
        TTLockGateModule gateModule = new TTLockGateModule();
        gateModule.mUniSDKInstance = instance;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        InRange.put(new InRange.Lock("Front door", LOCK_MAC, -58));
        InRange.put(new InRange.Gateway("Hall gateway", GATEWAY_MAC, -64, "C4:7D:00:00:00:11"));

        // The scan comes first because initLock looks the MAC up among the devices the last scan
        // found.
        lockModule.startScanLock(print("startScanLock"));
        lockModule.initLock(LOCK_MAC, print("initLock"));
        // Reads lockData from initLock's reply, so initLock must have replied by the time it
        // returns; a scan reply has no lockData key.
        String lockData = JSON.parseObject(JSON.toJSONString(lastReply)).getString("lockData");
        lockModule.controlLock(ControlAction.UNLOCK, lockData, LOCK_MAC, print("controlLock(UNLOCK)"));
        lockModule.getLockStatus(lockData, LOCK_MAC, print("getLockStatus"));
        gateModule.startScanGateway(print("startScanGateway"));
        gateModule.connectGateway(GATEWAY_MAC, print("connectGateway"));
    }
}
