/*
 * Replacement for the lock SDK (not served here): a step of collecting a palm.
 */
package com.ttlock.bl.sdk.entity;

public enum PalmVeinCollectionStatus {
    READ_AGAIN(1, "read, hold the palm to the reader again"),
    COLLECTED(2, "the palm is collected");

    private final int value;
    private final String description;

    PalmVeinCollectionStatus(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
