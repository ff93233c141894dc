/*
 * Static holder of the WKBaseModel that the sticker requests use.
 */
package stickers;

import com.chat.base.base.WKBaseModel;

/**
 * The model that sends the sticker requests.
 */
public final class ServiceHolder {
    public static final WKBaseModel INSTANCE = new WKBaseModel();

    private ServiceHolder() {
    }
}
