/*
 * Each screen's onCreate builds a vertical LinearLayout. It holds a centered title TextView and,
 * below it, the root of the binding the subclass returns, which takes the remaining height. The
 * hooks then run as initPresenter, initView, initListener, so fields made in getViewBinding are
 * ready in all three. The static helpers build plain views from an adapter's items. showWebView
 * opens WKWebViewActivity with the "url" extra that screen reads.
 */
package com.chat.base.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.e;
import com.chat.base.act.WKWebViewActivity;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.function.Function;
import java.util.function.ObjIntConsumer;

import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's screens: a title bar above the screen's view binding, then initPresenter,
 * initView and initListener in that order.
 */
public abstract class WKBaseActivity extends androidx.fragment.app.FragmentActivity {
    /**
     * Set once in onCreate from getViewBinding; subclasses cast it to their own binding type.
     */
    public ViewBinding wkVBinding;
    public LoadingPopupView loadingPopup;
    public TextView titleTv;

    public abstract ViewBinding getViewBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme setting's switch (wk_dark_theme) gives every screen the platform's dark theme.
        if (com.chat.base.config.AppPreferences.getInstance().getBoolean("wk_dark_theme", false)) {
            // setTheme has to come before super.onCreate and setContentView for the views built
            // here to use it.
            setTheme(android.R.style.Theme_Material_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        // Every screen is built in the language saved as save_language.
        app.group.ui.LocalePresenter localePresenter = new app.group.ui.LocalePresenter();
        localePresenter.contextRef = new java.lang.ref.WeakReference<>(this);
        localePresenter.applyLanguage();
        loadingPopup = new LoadingPopupView(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleTv = new TextView(this);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // 12dp in pixels, truncated to an int; e.g. at density 2.75 it is 33 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        titleTv.setPadding(padding, padding, padding, padding);
        layout.addView(titleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // A hook for subclasses to fill or style the title line; the base method does nothing.
        setTitle(titleTv);
        wkVBinding = getViewBinding();
        // Height 0 with weight 1 gives the binding's root all the height the title leaves.
        layout.addView(wkVBinding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
        // The hooks run only after setContentView, so they can reach every view of the screen.
        initPresenter();
        initView();
        initListener();
    }

    public void setTitle(TextView titleTV) {
    }

    public void initPresenter() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Adds a line with the label to the layout; a tap on it runs the action. */
    public static TextView addEntry(ViewGroup layout, CharSequence label, View.OnClickListener action) {
        // The entry is returned so the caller can style it further.
        TextView entry = new TextView(layout.getContext());
        entry.setText(label);
        entry.setOnClickListener(action);
        layout.addView(entry);
        return entry;
    }

    /**
     * Adds a list to the layout with a line for each item of the adapter, drawn again whenever its
     * data changes. A tap on a line's label is the adapter's item click at its position; row, when
     * given, adds the row's other views to the line.
     */
    public static <T> void showLines(ViewGroup layout, e<T, ?> adapter, Function<T, CharSequence> label, ObjIntConsumer<LinearLayout> row) {
        LinearLayout list = new LinearLayout(layout.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        layout.addView(list);
        RecyclerView.AdapterDataObserver draw = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Each redraw removes every line and builds them all again from the adapter's
                // current items, so listeners from earlier lines go away with their views.
                list.removeAllViews();
                for (int i = 0; i < adapter.b.size(); i++) {
                    // A per-iteration copy of i, because the lambda below needs an effectively
                    // final position.
                    int position = i;
                    LinearLayout line = new LinearLayout(layout.getContext());
                    list.addView(line);
                    // A tap on the label calls the adapter's setOnItemClick with the tapped view
                    // and this line's position.
                    addEntry(line, label.apply(adapter.b.get(i)), v -> adapter.setOnItemClick(v, position));
                    if (row != null) {
                        row.accept(line, position);
                    }
                }
            }

            // A changed range and a removed range both redraw the whole list, not just the lines
            // they touch.
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        };
        adapter.registerAdapterDataObserver(draw);
        // Registering the observer draws nothing, so the first lines come from this direct call.
        draw.onChanged();
    }

    /** Opens the page in the app's web view screen. */
    public void showWebView(String url) {
        Intent intent = new Intent(this, WKWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        loadingPopup.d();
        super.onDestroy();
    }
}
