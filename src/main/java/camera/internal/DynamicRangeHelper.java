/*
 * Reads the camera's recommended ten-bit dynamic range profile and converts it to a DynamicRange.
 * Returns null when the characteristics do not report that key.
 */
package camera.internal;

import android.hardware.camera2.CameraCharacteristics;

import characteristics.CameraCharacteristicsCompat;
import core.DynamicRange;
import range.DynamicRangeConversions;

public abstract class DynamicRangeHelper {
    public static DynamicRange getDynamicRangeProfile(CameraCharacteristicsCompat characteristics) {
        DynamicRange recommendedTenBitDynamicRangeProfile = null;
        Long l = (Long) characteristics.get(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE);
        if (l != null) {
            recommendedTenBitDynamicRangeProfile = DynamicRangeConversions.fromProfile(l);
        }
        return recommendedTenBitDynamicRangeProfile;
    }
}
