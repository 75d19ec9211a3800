/* Lock SDK replacement: answers TTLockClient.getAllValidFaces. */
package com.ttlock.bl.sdk.callback;

public interface GetAllFacesCallback extends LockCallback {
    void onGetAllFaces(String faceData);
}
