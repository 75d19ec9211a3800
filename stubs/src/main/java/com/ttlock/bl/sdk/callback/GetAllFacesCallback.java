/* Lock SDK replacement (not served here): the answer to TTLockClient.getAllValidFaces. */
package com.ttlock.bl.sdk.callback;

public interface GetAllFacesCallback extends LockCallback {
    void onGetAllFaces(String faceData);
}
