/*
 * Shows how to sign in on the web side. It displays the configured web URL, a description built
 * from it, the app's web-side name and an image, and it wires up copy and scan actions.
 * getViewBinding produces the WebLoginBinding that initView and initListener reach through
 * wkVBinding, so both rely on that field holding this binding.
 */
package com.chat.login.ui;

import a5.ScanClickListener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import c6.WebLoginBinding;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.AppConfig;
import com.chat.login.R;

import j5.ThemeHelper;

import org.telegram.ui.Components.RLottieImageView;

import q2.n_2;

public class WKWebLoginActivity extends WKBaseActivity {
    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.act_web_login_layout, null, false);
        // id of the child view being looked up, reported if it is missing
        int id = R.id.copyIv;
        AppCompatImageView copyIv = (AppCompatImageView) n_2.g(id, view);
        // Each check must pass; id is updated before each one, so the final throw names the first
        // missing view.
        if (copyIv != null) {
            id = R.id.imageView;
            RLottieImageView imageView = (RLottieImageView) n_2.g(id, view);
            if (imageView != null) {
                id = R.id.nameTv;
                TextView nameTv = (TextView) n_2.g(id, view);
                if (nameTv != null) {
                    id = R.id.scanLayout;
                    LinearLayout scanLayout = (LinearLayout) n_2.g(id, view);
                    if (scanLayout != null) {
                        id = R.id.urlTv;
                        TextView urlTv = (TextView) n_2.g(id, view);
                        if (urlTv != null) {
                            id = R.id.webLoginDescTv;
                            TextView webLoginDescTv = (TextView) n_2.g(id, view);
                            if (webLoginDescTv != null) {
                                // The inflated root must be a LinearLayout.
                                return new WebLoginBinding((LinearLayout) view, copyIv, imageView, nameTv, scanLayout,
                                        urlTv, webLoginDescTv);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The copy listener gets this activity and 14; the scan listener gets only 8 and no activity.
     */
    @Override
    public final void initListener() {
        ((WebLoginBinding) wkVBinding).copyIv.setOnClickListener(new b5.CopyListener(this, 14));
        ((WebLoginBinding) wkVBinding).scanLayout.setOnClickListener(new ScanClickListener(8));
    }

    @Override
    public final void initView() {
        ((WebLoginBinding) wkVBinding).urlTv.setText(AppConfig.getAppConfig().web_url);
        ((WebLoginBinding) wkVBinding).webLoginDescTv.setText(String.format(getString(R.string.web_scan_login_desc), AppConfig.getAppConfig().web_url));
        ((WebLoginBinding) wkVBinding).nameTv.setText(String.format(getString(R.string.web_side), getString(R.string.app_name)));
        // The copy icon's tint is applied through ThemeHelper.
        ThemeHelper.applyTint(((WebLoginBinding) wkVBinding).copyIv);
        ((WebLoginBinding) wkVBinding).imageView.setImageResource(R.mipmap.ic_web_login);
    }

    @Override
    public final void setTitle(TextView titleTV) {
        titleTV.setText(getString(R.string.web_page));
    }

}
