/*
 * Replacement for the lock SDK (not served here): what its remote and door-sensor clients share,
 * scanning one kind of accessory that the device stand-in (devices.InRange) has in range and
 * initialising one for a lock.
 */
package com.ttlock.bl.sdk.api;

import android.content.Context;

import com.ttlock.bl.sdk.callback.LockCallback;
import com.ttlock.bl.sdk.entity.LockError;

import devices.InRange;

import java.util.function.Consumer;

public abstract class AccessoryClient<T extends InRange.Accessory> {
    private final Class<T> kind;
    private Context context;
    private Runnable stopScan = () -> {
    };

    protected AccessoryClient(Class<T> kind) {
        this.kind = kind;
    }

    public void prepareBTService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Reports each accessory of this kind in range until stopScan; with the radio off nothing is reported. */
    protected void scan(Consumer<ExtendedBluetoothDevice> report) {
        stopScan();
        if (TTLockClient.radioError(context) == null) {
            stopScan = InRange.scan(kind, accessory -> report.accept(new ExtendedBluetoothDevice(accessory)));
        }
    }

    public void stopScan() {
        stopScan.run();
    }

    /** Initialises the accessory for the lock that lockData names; null after onFail. */
    protected T initialise(ExtendedBluetoothDevice device, String lockData, LockCallback callback) {
        InRange.Lock lock = TTLockClient.getDefault().reachLock(lockData, callback);
        T accessory = InRange.find(kind, device.getAddress());
        if (lock != null && accessory == null) {
            callback.onFail(LockError.DEVICE_NOT_IN_RANGE);
        }
        if (lock == null || accessory == null) {
            return null;
        }
        accessory.lockMac = lock.mac;
        return accessory;
    }
}
