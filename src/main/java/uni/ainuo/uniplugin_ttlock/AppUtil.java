/*
 * Small helpers for the modules: an SDK-level check, and the conversion from JS date options to
 * the SDK's ValidityInfo.
 */
package uni.ainuo.uniplugin_ttlock;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.ttlock.bl.sdk.entity.ValidityInfo;

public class AppUtil {

    /**
     * Android 12 (API 31) brought the Bluetooth runtime permissions.
     */
    public static boolean isAndroid12OrOver() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * Turns JS's {startDate, endDate} (milliseconds) into the SDK's validity info. A missing date
     * reads as 0.
     */
    public static ValidityInfo options2ValidityInfo(JSONObject options) {
        // Only startDate and endDate are read, so other keys are ignored;
        // {remoteMac:'RR:01',startDate:1,endDate:2} gives a period from 1 to 2.
        ValidityInfo validityInfo = new ValidityInfo();
        validityInfo.setStartDate(options.getLongValue("startDate"));
        validityInfo.setEndDate(options.getLongValue("endDate"));
        return validityInfo;
    }
}
