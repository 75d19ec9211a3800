/*
 * Replacement for the lock SDK (not served here): a lock's sound volume: off or level 1 to 5.
 */
package com.ttlock.bl.sdk.entity;

public enum SoundVolume {
    OFF(0),
    LEVEL_1(1),
    LEVEL_2(2),
    LEVEL_3(3),
    LEVEL_4(4),
    LEVEL_5(5);

    private final int value;

    SoundVolume(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The volume with that value, or null when there is none. */
    public static SoundVolume getInstance(int value) {
        for (SoundVolume volume : values()) {
            if (volume.value == value) {
                return volume;
            }
        }
        return null;
    }
}
