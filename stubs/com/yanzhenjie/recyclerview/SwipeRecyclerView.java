// Stand-in for the swipe list library's RecyclerView: keeps its header views ahead of the items.
package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SwipeRecyclerView extends RecyclerView {
    private final List<View> headers = new ArrayList<>();

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        // Only counted, never shown; the library displays it above the items.
        headers.add(view);
    }

    public int getHeaderCount() {
        return headers.size();
    }
}
