/*
 * Replacement for the lock SDK (not served here): reads a lock's feature value.
 */
package com.ttlock.bl.sdk.util;

import java.math.BigInteger;

public final class FeatureValueUtil {
    private FeatureValueUtil() {
    }

    /** Whether that bit is set in the feature value, a hexadecimal number. */
    public static boolean isSupportFeature(String featureValue, int feature) {
        return new BigInteger(featureValue, 16).testBit(feature);
    }
}
