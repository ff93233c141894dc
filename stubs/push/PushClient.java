// Stand-in for the vendor push SDK's client: binding keeps the uid and the app's package in PushState.
package push;

import android.content.Context;

public class PushClient {
    public static void bind(Context context, String uid) {
        PushState.INSTANCE.packageName = context.getPackageName();
        PushState.INSTANCE.boundUid = uid;
    }
}
