/*
 * Singleton WKBaseModel that the login presenter sends its requests through.
 */
package d6;

import com.chat.base.base.WKBaseModel;

/**
 * The login requests' model.
 */
public final class LoginModel extends WKBaseModel {
    public static final LoginModel instance = new LoginModel();

    private LoginModel() {
    }
}
