// Stand-in for emoji2's font-request loader: reads the provider's font file on executor f.
package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.util.concurrent.Executor;

public class u_2 implements j_2 {
    public final Object d = new Object();
    public Executor f;
    public final Context context;
    public final Uri fontUri;

    public u_2(Context context, Uri fontUri) {
        this.context = context;
        this.fontUri = fontUri;
    }

    @Override
    public void c(m_2 callback) {
        // Field f must be set before calling this. If it is null, execute throws a
        // NullPointerException. Emoji2's loader differs: it creates a background executor when
        // none is set.
        Executor executor;
        synchronized (d) {
            executor = f;
        }
        executor.execute(() -> {
            try (InputStream in = context.getContentResolver().openInputStream(fontUri)) {
                if (in == null) {
                    throw new IllegalStateException("Font provider gave no font: " + fontUri);
                }
                callback.a(in.readAllBytes());
            } catch (Throwable failure) {
                callback.b(failure);
            }
        });
    }
}
