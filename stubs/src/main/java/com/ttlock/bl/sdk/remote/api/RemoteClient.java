/*
 * Replacement for the lock SDK's remote client (not served here): it scans the remotes that the
 * device stand-in (devices.InRange) has in range and initialises them for a lock.
 */
package com.ttlock.bl.sdk.remote.api;

import android.content.Context;

import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.SystemInfo;
import com.ttlock.bl.sdk.remote.callback.GetRemoteSystemInfoCallback;
import com.ttlock.bl.sdk.remote.callback.InitRemoteCallback;
import com.ttlock.bl.sdk.remote.callback.ScanRemoteCallback;

import devices.InRange;

public class RemoteClient {
    private static final RemoteClient DEFAULT = new RemoteClient();
    private Context context;
    private Runnable stopScan = () -> {
    };

    public static RemoteClient getDefault() {
        return DEFAULT;
    }

    public void prepareBTService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Reports each remote in range until stopScan; with the radio off nothing is reported. */
    public void startScan(ScanRemoteCallback callback) {
        stopScan();
        if (TTLockClient.radioError(context) == null) {
            stopScan = InRange.scan(InRange.Remote.class, remote -> callback.onScanRemote(new ExtendedBluetoothDevice(remote)));
        }
    }

    public void stopScan() {
        stopScan.run();
    }

    private static SystemInfo systemInfo(InRange.Remote remote) {
        return new SystemInfo(remote.modelNum, remote.hardwareRevision, remote.firmwareRevision);
    }

    /** Initialises the remote for the lock that lockData names. */
    public void initialize(ExtendedBluetoothDevice device, String lockData, InitRemoteCallback callback) {
        InRange.Lock lock = TTLockClient.getDefault().reachLock(lockData, callback);
        InRange.Remote remote = InRange.find(InRange.Remote.class, device.getAddress());
        if (lock == null) {
            return;
        }
        if (remote == null) {
            callback.onFail(LockError.DEVICE_NOT_IN_RANGE);
            return;
        }
        remote.lockMac = lock.mac;
        callback.onInitSuccess(remote.battery, systemInfo(remote));
    }

    /** The system info of the remote in range that was initialised for that lock. */
    public void getRemoteSystemInfo(String lockData, GetRemoteSystemInfoCallback callback) {
        InRange.Lock lock = TTLockClient.getDefault().reachLock(lockData, callback);
        InRange.Remote remote = lock == null ? null : InRange.find(InRange.Remote.class, r -> lock.mac.equals(r.lockMac));
        if (lock == null) {
            return;
        }
        if (remote == null) {
            callback.onFail(LockError.NOT_FOUND);
            return;
        }
        callback.onGetSystemInfoSuccess(systemInfo(remote));
    }
}
