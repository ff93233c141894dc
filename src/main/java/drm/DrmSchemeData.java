/*
 * Holds a DRM scheme's UUID, its data bytes and whether secure decryption is required, plus a
 * static isAmazonFireTv flag computed once when the class loads.
 */
package drm;

import java.util.UUID;

import crypto.CryptoSettings;
import util.MathUtils;

public final class DrmSchemeData implements CryptoSettings {
    public static final boolean isAmazonFireTv;
    public final byte[] data;
    public final boolean requiresSecureDecryption;
    public final UUID uuid;

    // True only on Amazon devices with model AFTM or AFTB.
    static {
        boolean amazonFireTv;
        // The literal is compared first, so a null MANUFACTURER or MODEL just gives false.
        if ("Amazon".equals(MathUtils.MANUFACTURER)) {
            String model = MathUtils.MODEL;
            if ("AFTM".equals(model) || "AFTB".equals(model)) {
                amazonFireTv = true;
            } else {
                amazonFireTv = false;
            }
        } else {
            amazonFireTv = false;
        }
        isAmazonFireTv = amazonFireTv;
    }

    public DrmSchemeData(UUID uuid, byte[] data, boolean requiresSecureDecryption) {
        this.uuid = uuid;
        this.data = data;
        this.requiresSecureDecryption = requiresSecureDecryption;
    }
}
