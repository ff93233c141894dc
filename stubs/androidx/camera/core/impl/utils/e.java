// Stand-in for a CameraX utility class (obfuscated name e) with the helpers the app calls.
package androidx.camera.core.impl.utils;

public final class e {
    /**
     * The installed emoji font provider as a font config, or null when the device has none.
     */
    public static fontconfig.FontConfig d(android.content.Context context) {
        java.util.List<android.content.pm.ResolveInfo> providers = context.getPackageManager()
                .queryIntentContentProviders(new android.content.Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        if (providers == null || providers.isEmpty() || providers.get(0).providerInfo == null) {
            return null;
        }
        android.net.Uri fontUri = android.net.Uri.parse("content://" + providers.get(0).providerInfo.authority + "/emoji");
        return new fontconfig.FontConfig(new androidx.emoji2.text.u_2(context, fontUri));
    }

    /** Whether the text is neither null nor empty. */
    public static boolean a(CharSequence text) {
        return text != null && text.length() > 0;
    }
}
