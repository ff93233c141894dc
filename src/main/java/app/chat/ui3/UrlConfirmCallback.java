/*
 * Both outcomes share one name and are told apart by their parameters.
 */
package app.chat.ui3;

/**
 * Gets the confirmed H5 page address, or the failure's status code and message.
 */
public interface UrlConfirmCallback {
    void onResult(String url);

    void onResult(int code, String msg);
}
