/*
 * Holds the views of the verification-code layout, which are found elsewhere and passed in, with a
 * LinearLayout as the root.
 */
package c6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of act_input_login_auth_verif_code.
 */
public final class VerifCodeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton getVerfiCodeBtn;
    public final TextView sendCodeTv;
    public final MaterialButton sureBtn;
    public final AppCompatEditText verfiEt;

    /**
     * Stores the views as given, with no lookup or null checks.
     */
    public VerifCodeBinding(LinearLayout rootView, MaterialButton getVerfiCodeBtn, TextView sendCodeTv,
                            MaterialButton sureBtn, AppCompatEditText verfiEt) {
        this.rootView = rootView;
        this.getVerfiCodeBtn = getVerfiCodeBtn;
        this.sendCodeTv = sendCodeTv;
        this.sureBtn = sureBtn;
        this.verfiEt = verfiEt;
    }

    /**
     * Returns the root LinearLayout that holds the other views.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
