package uni.ainuo.uniplugin_ttlock;

import devices.InRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void unlock() {
        Host host = new Host();
        TTLockModule module = host.attach(new TTLockModule());
        InRange.Lock lock = InRange.put(new InRange.Lock("L", "AA:01", -50));
        Host.Reply scan = new Host.Reply();
        module.startScanLock(scan);
        System.out.println(scan.replies);
        Host.Reply init = new Host.Reply();
        module.initLock("AA:01", init);
        String lockData = init.last().getString("lockData");
        Host.Reply r = new Host.Reply();
        module.controlLock(3, lockData, "AA:01", r);
        module.getLockStatus(lockData, "AA:01", r);
        System.out.println(r.replies);
        assertEquals(1, lock.state.lockStatus);
    }
}
