/*
 * Builds the screen in code instead of inflating a layout: a vertical LinearLayout root holds the
 * search field, and getRoot returns that root.
 */
package app.friends.binding;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The add-friends screen: the search field above the result list.
 */
public final class AddFriendsBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText searchEt;

    public AddFriendsBinding(Context context) {
        root = new LinearLayout(context);
        // Vertical, so any views added to root later stack below the search field.
        root.setOrientation(LinearLayout.VERTICAL);
        searchEt = new EditText(context);
        root.addView(searchEt);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
