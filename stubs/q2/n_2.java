// Stand-in for the view-binding runtime's lookup helper: finds a child view by id.
package q2;

import android.view.View;

public final class n_2 {
    private n_2() {
    }

    public static View g(int id, View view) {
        // May return view itself; the view-binding helper searches only its children.
        return view.findViewById(id);
    }
}
