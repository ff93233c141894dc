// Stand-in for androidx.core's ResourcesCompat.FontCallback.
package u0;

import android.graphics.Typeface;

/**
 * Unlike ResourcesCompat.FontCallback, this class has no callbackSuccessAsync or callbackFailAsync
 * to post results.
 */
public abstract class k_2 {
    public abstract void onFontRetrieved(Typeface typeface);

    public abstract void onFontRetrievalFailed(int reason);
}
