/*
 * A static map from MAC to scanned lock, shared by every caller until clearDeviceCache empties it.
 */
package uni.ainuo.uniplugin_ttlock;

import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;

import java.util.HashMap;

/**
 * The locks that the last startScanLock found, by MAC, so that initLock can hand the SDK the
 * scanned device.
 */
public class DeviceCache {
    private static final HashMap<String, ExtendedBluetoothDevice> mCachedDevice = new HashMap<>();

    public static void cacheDevice(ExtendedBluetoothDevice device) {
        // Keyed by the device's own address, so a second result for the same MAC replaces the
        // first.
        mCachedDevice.put(device.getAddress(), device);
    }

    public static ExtendedBluetoothDevice getCachedDevice(String mac) {
        return mCachedDevice.get(mac);
    }

    public static void clearDeviceCache() {
        mCachedDevice.clear();
    }
}
