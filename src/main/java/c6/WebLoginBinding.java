/*
 * Holds the views of the web-login layout, which are found elsewhere and passed in: an animated
 * image, the name, the address with its copy icon, and the scan area.
 */
package c6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import org.telegram.ui.Components.RLottieImageView;

/**
 * View binding of act_web_login_layout.
 */
public final class WebLoginBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView copyIv;
    public final RLottieImageView imageView;
    public final TextView nameTv;
    public final LinearLayout scanLayout;
    public final TextView urlTv;
    public final TextView webLoginDescTv;

    /**
     * Stores the views as given. The caller must find them all in one inflated layout.
     */
    public WebLoginBinding(LinearLayout rootView, AppCompatImageView copyIv, RLottieImageView imageView,
                           TextView nameTv, LinearLayout scanLayout, TextView urlTv, TextView webLoginDescTv) {
        this.rootView = rootView;
        this.copyIv = copyIv;
        this.imageView = imageView;
        this.nameTv = nameTv;
        this.scanLayout = scanLayout;
        this.urlTv = urlTv;
        this.webLoginDescTv = webLoginDescTv;
    }

    /**
     * Returns the root LinearLayout.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
