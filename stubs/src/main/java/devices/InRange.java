/*
 * Stand-in for the devices in Bluetooth range: locks, gateways, remotes and door sensors, each with
 * its own state, and the Wi-Fi networks around them. Real hardware can't be had here: the example and
 * the tests put devices in range through this class, and the lock SDK's replacement (com.ttlock.bl.sdk)
 * talks to them.
 */
package devices;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.LongConsumer;
import java.util.function.Predicate;

public final class InRange {
    private static final List<Device> devices = new ArrayList<>();
    private static final List<Consumer<Device>> scans = new ArrayList<>();

    private InRange() {
    }

    /** Puts a device in range; each scan that is running reports it if it is of the scan's kind. */
    public static <T extends Device> T put(T device) {
        devices.add(device);
        for (Consumer<Device> scan : new ArrayList<>(scans)) {
            scan.accept(device);
        }
        return device;
    }

    public static void remove(Device device) {
        devices.remove(device);
    }

    /** Takes every device out of range and ends every scan. */
    public static void clear() {
        devices.clear();
        scans.clear();
    }

    public static <T extends Device> T find(Class<T> kind, Predicate<T> test) {
        for (Device device : devices) {
            if (kind.isInstance(device) && test.test(kind.cast(device))) {
                return kind.cast(device);
            }
        }
        return null;
    }

    public static <T extends Device> T find(Class<T> kind, String mac) {
        return find(kind, device -> device.mac.equals(mac));
    }

    /**
     * Starts a scan for one kind of device: each one in range now, and each one put in range while
     * the scan runs, is reported once. The scan runs until the returned stop is run.
     */
    public static <T extends Device> Runnable scan(Class<T> kind, Consumer<T> report) {
        Consumer<Device> scan = device -> {
            if (kind.isInstance(device)) {
                report.accept(kind.cast(device));
            }
        };
        new ArrayList<>(devices).forEach(scan);
        scans.add(scan);
        return () -> scans.remove(scan);
    }

    public static class Device {
        public final String name;
        public final String mac;
        public int rssi;
        public int battery = 100;
        /** The Wi-Fi networks that the device sees. */
        public final List<Network> networks = new ArrayList<>();

        public Device(String name, String mac, int rssi) {
            this.name = name;
            this.mac = mac;
            this.rssi = rssi;
        }

        /** The network with that SSID that the device sees, or null. */
        public Network network(String ssid) {
            for (Network network : networks) {
                if (network.ssid.equals(ssid)) {
                    return network;
                }
            }
            return null;
        }
    }

    public static class Network {
        public final String ssid;
        public final String password;
        public final int rssi;

        public Network(String ssid, String password, int rssi) {
            this.ssid = ssid;
            this.password = password;
            this.rssi = rssi;
        }
    }

    public static class Gateway extends Device {
        public int type = 2;
        public String modelNum = "G2";
        public String hardwareRevision = "1.0";
        public String firmwareRevision = "2.1.0";
        public String networkMac;
        /** What initGateway and configIp leave on the gateway. */
        public int uid;
        public String plugName;
        public String ssid;
        public JSONObject ipSetting;

        public Gateway(String name, String mac, int rssi, String networkMac) {
            super(name, mac, rssi);
            this.networkMac = networkMac;
        }
    }

    /** A remote or a door sensor: it is initialised for one lock, which can then pair with it. */
    public static class Accessory extends Device {
        public String modelNum = "A1";
        public String hardwareRevision = "1.0";
        public String firmwareRevision = "1.0.0";
        /** The MAC of the lock that the accessory was initialised for. */
        public String lockMac;

        public Accessory(String name, String mac, int rssi) {
            super(name, mac, rssi);
        }
    }

    public static class Remote extends Accessory {
        public Remote(String name, String mac, int rssi) {
            super(name, mac, rssi);
        }
    }

    public static class DoorSensor extends Accessory {
        public DoorSensor(String name, String mac, int rssi) {
            super(name, mac, rssi);
        }
    }

    public static class Lock extends Device {
        public String lockVersion = "{\"protocolType\":5,\"protocolVersion\":3,\"scene\":2}";
        public boolean touch = true;
        public int autoLockMin = 5;
        public int autoLockMax = 900;
        /** How many times a finger, palm or face is read before the lock takes it. */
        public int readsPerEntry = 4;
        public boolean connected;
        public State state = new State();
        /** Takes the numbers of what the reader reads: set while the lock is in add mode. */
        public LongConsumer reader;
        private long lastNumber;

        public Lock(String name, String mac, int rssi) {
            super(name, mac, rssi);
        }

        /** A number that the lock has not given before. */
        public long newNumber() {
            return ++lastNumber;
        }

        /** A card, finger, palm or face held to the lock's reader. */
        public void read() {
            long number = newNumber();
            if (reader != null) {
                reader.accept(number);
            }
        }
    }

    /** What a lock keeps; a factory reset puts a new one in place. */
    public static class State {
        public boolean settingMode = true;
        public String ekey;
        public int passcodeVersion;
        /** 0 locked, 1 unlocked. */
        public int lockStatus;
        public boolean mute;
        public long clockOffset;
        public int autoLockTime;
        public boolean remoteUnlock;
        public final Map<String, Boolean> config = new HashMap<>();
        public int soundVolume = 5;
        public int sensitivity;
        public String powerSaverWorkMode;
        public String liftWorkMode;
        public String liftFloors;
        public long liftActivations;
        public JSONObject hotelData;
        public boolean hotelCardSector;
        public JSONObject ipSetting;
        public String wifiSsid;
        public String serverIp;
        public int serverPort;
        public String adminPasscode;
        public String doorSensorMac;
        public int doorSensorAlertTime;
        public final Map<String, JSONObject> passcodes = new LinkedHashMap<>();
        public final Map<String, JSONObject> cards = new LinkedHashMap<>();
        public final Map<String, JSONObject> fingerprints = new LinkedHashMap<>();
        public final Map<String, JSONObject> palmVeins = new LinkedHashMap<>();
        public final Map<String, JSONObject> faces = new LinkedHashMap<>();
        public final Map<String, JSONObject> remotes = new LinkedHashMap<>();
        public final List<JSONObject> passageModes = new ArrayList<>();
        public final List<JSONObject> log = new ArrayList<>();
        public int logRead;
    }
}
