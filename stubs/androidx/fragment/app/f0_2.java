// Stand-in for androidx.fragment's FragmentActivity under its short name: the base of FragmentActivity.
package androidx.fragment.app;

import android.app.Activity;

public class f0_2 extends Activity {
}
