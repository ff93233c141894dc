/*
 * Static holder of one shared WKBaseModel; the private constructor stops instances.
 */
package service;

import com.chat.base.base.WKBaseModel;

/**
 * The model that plain service requests are made through.
 */
public final class ServiceHolder {
    public static final WKBaseModel baseModel = new WKBaseModel();

    private ServiceHolder() {
    }
}
