/*
 * Requests whatever URL the caller passes through @Url and parses the answer into a ScanResult.
 */
package app.qrcode;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Asks the API what a scanned app QR code stands for.
 */
public interface QrCodeApi {
    @GET
    Call<ScanResult> getScanResult(@Url String url);
}
