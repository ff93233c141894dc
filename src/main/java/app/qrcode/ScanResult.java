/*
 * ScanRequestCallback picks a screen by type and reads its id from data.
 */
package app.qrcode;

import java.util.Map;

/**
 * What an app QR code stands for: type "userInfo" (data uid) or "group" (data group_no).
 */
public class ScanResult {
    public String type;
    public Map<String, Object> data;
}
