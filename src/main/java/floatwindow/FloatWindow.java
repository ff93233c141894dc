/*
 * Shows a view in an overlay window: setContentView inflates the view, setDraggable attaches a
 * DragHandler that moves it, and show adds it to the window manager once. Before show, update does
 * nothing, so params can be changed freely; after show, each change reaches the screen through
 * update.
 */
package floatwindow;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.chat.base.config.AppConfig;
import com.chat.base.floating.fixed.WebContainerActivity;

import drag.DragHandler;

/**
 * A small window floating over every screen, added to the window manager on show(). A click on
 * its icon opens the web page screen on the app config's web URL.
 */
public class FloatWindow implements View.OnClickListener {
    public final Context context;
    public final WindowManager windowManager;
    /**
     * The window is built with wrap-content size and centre gravity, so x and y are offsets from
     * the screen centre.
     */
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    /** The token the window's posted updates are tagged with, so they can be removed together. */
    public final Object token = new Object();
    public View contentView;
    public DragHandler dragHandler;
    /** The helper that serves the floating page's callbacks. */
    public Object floatHelper;
    public boolean showing;

    public FloatWindow(Application application) {
        context = application;
        windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // This overlay type needs the draw-over-other-apps permission, and addView fails without
        // it.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        // Because the window is not focusable, key input keeps going to the app below it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.CENTER;
    }

    public void setContentView(int layoutId) {
        // Inflating against a throwaway parent lets the root's layout attributes be read without
        // attaching the view to that parent.
        contentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        update();
    }

    public void setDraggable(DragHandler handler) {
        dragHandler = handler;
        handler.attach(this);
    }

    public <V extends View> V findViewById(int id) {
        return contentView.findViewById(id);
    }

    /** Applies changed layout params to a shown window. */
    public void update() {
        if (showing) {
            // Only a view that has already been added to the window manager can be updated.
            windowManager.updateViewLayout(contentView, layoutParams);
        }
    }

    public void show() {
        if (!showing) {
            windowManager.addView(contentView, layoutParams);
            showing = true;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, WebContainerActivity.class);
        // The context is an Application, so starting an activity from it needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", AppConfig.getAppConfig().web_url);
        context.startActivity(intent);
    }
}
