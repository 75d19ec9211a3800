/*
 * Replacement for the lock SDK (not served here): a step of collecting a face.
 */
package com.ttlock.bl.sdk.entity;

public enum FaceCollectionStatus {
    READ_AGAIN(1, "read, hold the face to the reader again"),
    COLLECTED(2, "the face is collected");

    private final int value;
    private final String description;

    FaceCollectionStatus(int value, String description) {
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
