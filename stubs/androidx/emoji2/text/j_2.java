// Stand-in for emoji2's metadata-repo loader: c starts loading and reports to the callback.
package androidx.emoji2.text;

public interface j_2 {
    void c(m_2 callback);
}
