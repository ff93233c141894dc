/*
 * Answers whether the device is online, using the context the SDK keeps in SdkConfig.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import sdk.SdkConfig;

public final class NetworkUtils {
    /** Whether the connectivity service reports a connected network for the SDK's context. */
    public static boolean isConnected() {
        Context context = SdkConfig.context;
        // Before the SDK has a context there is nothing to ask, so it reports offline.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
