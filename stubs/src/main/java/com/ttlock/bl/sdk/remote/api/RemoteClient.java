/*
 * Replacement for the lock SDK's remote client (not served here): it scans the remotes that the
 * device stand-in (devices.InRange) has in range and initialises them for a lock.
 */
package com.ttlock.bl.sdk.remote.api;

import com.ttlock.bl.sdk.api.AccessoryClient;
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.SystemInfo;
import com.ttlock.bl.sdk.remote.callback.GetRemoteSystemInfoCallback;
import com.ttlock.bl.sdk.remote.callback.InitRemoteCallback;
import com.ttlock.bl.sdk.remote.callback.ScanRemoteCallback;

import devices.InRange;

public class RemoteClient extends AccessoryClient<InRange.Remote> {
    private static final RemoteClient DEFAULT = new RemoteClient();

    private RemoteClient() {
        super(InRange.Remote.class);
    }

    public static RemoteClient getDefault() {
        return DEFAULT;
    }

    public void startScan(ScanRemoteCallback callback) {
        scan(callback::onScanRemote);
    }

    private static SystemInfo systemInfo(InRange.Remote remote) {
        return new SystemInfo(remote.modelNum, remote.hardwareRevision, remote.firmwareRevision);
    }

    public void initialize(ExtendedBluetoothDevice device, String lockData, InitRemoteCallback callback) {
        InRange.Remote remote = initialise(device, lockData, callback);
        if (remote != null) {
            // The success callback comes synchronously, before initialize returns, unlike the lock
            // SDK, which answers only after its Bluetooth exchange with the remote ends.
            callback.onInitSuccess(remote.battery, systemInfo(remote));
        }
    }

    /** The system info of the remote in range that was initialised for that lock. */
    public void getRemoteSystemInfo(String lockData, GetRemoteSystemInfoCallback callback) {
        InRange.Lock lock = TTLockClient.getDefault().reachLock(lockData, callback);
        InRange.Remote remote = lock == null ? null : InRange.find(InRange.Remote.class, r -> lock.mac.equals(r.lockMac));
        if (lock != null && remote == null) {
            callback.onFail(LockError.NOT_FOUND);
        } else if (remote != null) {
            callback.onGetSystemInfoSuccess(systemInfo(remote));
        }
    }
}
