/*
 * Reads the chosen files from the medias extra and shows each path as one line in a vertical
 * column.
 */
package com.chat.base.msg.mediamixed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.glide.ChooseResult;

import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;

/**
 * Sends several chosen pictures and videos together; the extra medias holds them.
 */
public class ActMediaMixed extends WKBaseActivity {
    public ArrayList<ChooseResult> medias;

    @Override
    public ViewBinding getViewBinding() {
        // medias is set as a side effect of building the view; a missing extra leaves it null and
        // the column empty.
        medias = getIntent().getParcelableArrayListExtra("medias");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (medias != null) {
            for (ChooseResult media : medias) {
                TextView row = new TextView(this);
                row.setText(media.path);
                root.addView(row);
            }
        }
        // The lambda serves as the binding, and its getRoot returns the built column.
        return () -> root;
    }
}
