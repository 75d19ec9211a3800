/* Lock SDK replacement: what every gateway call answers when it fails. */
package com.ttlock.bl.sdk.gateway.callback;

import com.ttlock.bl.sdk.gateway.model.GatewayError;

public interface GatewayCallback {
    void onFail(GatewayError error);
}
