// Stand-in for androidx.fragment's FragmentActivity: a plain Activity.
package androidx.fragment.app;

public class FragmentActivity extends android.app.Activity {
}
