// Stand-in for androidx.fragment's Fragment: the platform Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
