/*
 * Keeps the platform DynamicRangeProfiles object in a final field, unchanged from construction.
 */
package dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

/**
 * The dynamic ranges a camera reports (API 33 and above).
 */
public class DynamicRangeProfilesWrapper {
    public final DynamicRangeProfiles profiles;

    public DynamicRangeProfilesWrapper(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
