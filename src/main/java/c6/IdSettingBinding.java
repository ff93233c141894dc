/*
 * Holds the views of act_id_setting, which are found elsewhere and passed to the constructor, with
 * a ScrollView at the root of the layout.
 */
package c6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of act_id_setting.
 */
public final class IdSettingBinding implements ViewBinding {
    public final ScrollView rootView;
    public final AppCompatEditText idEt;
    public final AppCompatImageView idIv;
    public final LinearLayout idLl;
    public final TextView idTipTv;
    public final TextView joinBtn;
    public final AppCompatImageView languageIv;
    public final TextView loginTv;
    public final TextView versionTv;

    /**
     * Stores each view as given. Nothing is looked up or checked here, so the caller must pass the
     * views of one inflated layout.
     */
    public IdSettingBinding(ScrollView rootView, AppCompatEditText idEt, AppCompatImageView idIv, LinearLayout idLl,
                            TextView idTipTv, TextView joinBtn, AppCompatImageView languageIv, TextView loginTv,
                            TextView versionTv) {
        this.rootView = rootView;
        this.idEt = idEt;
        this.idIv = idIv;
        this.idLl = idLl;
        this.idTipTv = idTipTv;
        this.joinBtn = joinBtn;
        this.languageIv = languageIv;
        this.loginTv = loginTv;
        this.versionTv = versionTv;
    }

    /**
     * Hands out the ScrollView, the view to attach or to set as the screen's content.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
