/*
 * Stand-in for the uni-app runtime's module base class. The runtime is not served by any registry;
 * the host (the example, the tests) sets mUniSDKInstance as the runtime does before JS calls a method.
 */
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.UniSDKInstance;

public abstract class UniModule {
    public UniSDKInstance mUniSDKInstance;
}
