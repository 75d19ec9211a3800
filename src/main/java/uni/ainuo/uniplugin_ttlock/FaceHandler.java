/*
 * Each method passes lockData to one TTLockClient call, with a ValidityInfo built from the JS
 * options where dates apply, and answers once. addFace is the exception: one kept-alive callback
 * gets a reply on entering add mode, on each collection status, and on the finished face or the
 * failure. Those replies are told apart by status 0, 1 or -1. Face numbers come back as long
 * values and are the handle for modify and delete.
 */
package uni.ainuo.uniplugin_ttlock;

import com.alibaba.fastjson.JSONObject;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.AddFaceCallback;
import com.ttlock.bl.sdk.callback.AddFaceDataCallback;
import com.ttlock.bl.sdk.callback.ClearFaceCallback;
import com.ttlock.bl.sdk.callback.DeleteFaceCallback;
import com.ttlock.bl.sdk.callback.GetAllFacesCallback;
import com.ttlock.bl.sdk.callback.ModifyFacePeriodCallback;
import com.ttlock.bl.sdk.entity.FaceCollectionStatus;
import com.ttlock.bl.sdk.entity.LockError;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The face methods of TTLockModule, which follow its palm-vein methods. Replies go through the
 * module's makeSuccess / makeError, except addFace, whose progress goes through invokeAndKeepAlive.
 */
public class FaceHandler {
    private final TTLockModule module;

    public FaceHandler(TTLockModule module) {
        this.module = module;
    }

    public void addFace(String lockData, JSONObject options, UniJSCallback callback) {
        // Because this callback stays open, a failure is a status -1 map built here rather than
        // makeError's reply, which carries no status.
        TTLockClient.getDefault().addFace(lockData, AppUtil.options2ValidityInfo(options), new AddFaceCallback() {
            @Override
            public void onEnterAddMode() {
                Map<String, Object> map = new HashMap<>();
                // status 0 means still in progress, so JS waits on for status 1 or -1.
                map.put("status", 0);
                if (callback != null) {
                    callback.invokeAndKeepAlive(map);
                }
            }

            @Override
            public void onCollectionStatus(FaceCollectionStatus status) {
                Map<String, Object> map = new HashMap<>();
                map.put("status", 0);
                // faceStatus is the SDK's numeric value and faceDesc its text, e.g. 2 with 'the
                // face is collected' in the tests.
                map.put("faceStatus", status.getValue());
                map.put("faceDesc", status.getDescription());
                if (callback != null) {
                    callback.invokeAndKeepAlive(map);
                }
            }

            @Override
            public void onAddFinished(long faceNumber) {
                Map<String, Object> map = new HashMap<>();
                map.put("status", 1);
                // faceNumber is a long, so the callback receives a Long, e.g. 4L.
                map.put("faceNumber", faceNumber);
                if (callback != null) {
                    callback.invokeAndKeepAlive(map);
                }
            }

            @Override
            public void onFail(LockError error) {
                Map<String, Object> map = new HashMap<>();
                map.put("status", -1);
                map.put("errorCode", error.getErrorCode());
                map.put("errorMsg", error.getErrorMsg());
                if (callback != null) {
                    callback.invokeAndKeepAlive(map);
                }
            }
        });
    }

    public void addFaceFeatureData(String lockData, String data, JSONObject options, UniJSCallback callback) {
        // data is the feature data as a string; in the tests the lock rejects an empty one with
        // VALUE_OUT_OF_RANGE.
        TTLockClient.getDefault().addFaceFeatureData(lockData, data, AppUtil.options2ValidityInfo(options), new AddFaceDataCallback() {
            @Override
            public void onAddFinished(long faceNumber) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("faceNumber", faceNumber);
                module.makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                module.makeError(callback, error);
            }
        });
    }

    public void modifyFaceValidityPeriod(String lockData, long faceNumber, JSONObject options, UniJSCallback callback) {
        // The whole period is sent again, so a date missing from options becomes 0.
        TTLockClient.getDefault().modifyFaceValidityPeriod(lockData, faceNumber, AppUtil.options2ValidityInfo(options), new ModifyFacePeriodCallback() {
            @Override
            public void onModifySuccess() {
                JSONObject jsonObject = new JSONObject();
                module.makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                module.makeError(callback, error);
            }
        });
    }

    public void deleteFace(String lockData, long faceNumber, UniJSCallback callback) {
        TTLockClient.getDefault().deleteFace(lockData, faceNumber, new DeleteFaceCallback() {
            @Override
            public void onDeleteSuccess() {
                JSONObject jsonObject = new JSONObject();
                module.makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                module.makeError(callback, error);
            }
        });
    }

    public void clearFace(String lockData, UniJSCallback callback) {
        // Removes every face on the lock in one call, where deleteFace takes a single faceNumber.
        TTLockClient.getDefault().clearFace(lockData, new ClearFaceCallback() {
            @Override
            public void onClearSuccess() {
                JSONObject jsonObject = new JSONObject();
                module.makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                module.makeError(callback, error);
            }
        });
    }

    public void getAllValidFaces(String lockData, UniJSCallback callback) {
        TTLockClient.getDefault().getAllValidFaces(lockData, new GetAllFacesCallback() {
            @Override
            public void onGetAllFaces(String faceData) {
                JSONObject jsonObject = new JSONObject();
                // faceData is put as the string the SDK gave, unparsed, so JS must parse it, as
                // the test does with JSON.parseArray.
                jsonObject.put("faces", faceData);
                module.makeSuccess(callback, jsonObject);
            }

            @Override
            public void onFail(LockError error) {
                module.makeError(callback, error);
            }
        });
    }
}
