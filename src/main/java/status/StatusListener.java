/*
 * Listener with two notifications and one yes-or-no query the caller asks for each bitmap and
 * radius.
 */
package status;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Told of a status code and message, and of a bitmap replaced by another; isEligible says whether
 * a bitmap may be blurred at the radius.
 */
public interface StatusListener {
    void onStatus(int code, String message);

    void onBitmapChanged(Bitmap oldBitmap, Bitmap newBitmap);

    boolean isEligible(Context context, Bitmap bitmap, float radius);
}
