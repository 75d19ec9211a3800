/*
 * Plays the uni-app runtime for the tests. Each Host builds an Activity and its UniSDKInstance,
 * clears every device in range and switches Bluetooth on, and attach hands a module that instance.
 * Reply records every answer as a JSONObject.
 */
package uni.ainuo.uniplugin_ttlock;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import devices.InRange;
import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The uni-app runtime's part for the tests: an Activity, the instance around it, and JS callbacks. */
class Host {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final UniSDKInstance instance = new UniSDKInstance(activity);

    Host() {
        // InRange is static, so it is emptied here or devices from an earlier test would stay in
        // range.
        InRange.clear();
        bluetooth(true);
    }

    <T extends UniModule> T attach(T module) {
        module.mUniSDKInstance = instance;
        // Returns the same module, so construction and attach fit in one expression.
        return module;
    }

    static void bluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
    }

    /** A JS callback: every reply, as JSON. */
    static class Reply implements UniJSCallback {
        final List<JSONObject> replies = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            // JSON.toJSON leaves a String as a String, so strings are wrapped first: "ok" becomes
            // {"text":"ok"}, while maps and beans convert directly.
            replies.add(data instanceof String ? JSON.parseObject("{\"text\":" + JSON.toJSONString(data) + "}") : (JSONObject) JSON.toJSON(data));
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            // Kept-alive replies go to the same list, so scan results and progress each count as a
            // reply.
            invoke(data);
        }

        JSONObject last() {
            return replies.get(replies.size() - 1);
        }
    }
}
