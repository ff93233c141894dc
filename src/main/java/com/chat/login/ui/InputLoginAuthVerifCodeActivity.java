/*
 * Collects a login verification code and submits it, acting as the VerifyCodeView for a
 * ChannelPresenter. getViewBinding builds the VerifCodeBinding that the other methods read through
 * wkVBinding. initPresenter creates and starts the presenter that submitCode's ApiCallback is
 * built around. Intent extras supply the uid sent with the code and the phone number shown in the
 * prompt. After a successful login the keyboard is hidden, and the user either goes through the
 * registered login menus or, when the name is empty, on to PerfectUserInfoActivity.
 */
package com.chat.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewpager.widget.e;

import androidx.viewbinding.ViewBinding;

import c6.VerifCodeBinding;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.views.InputWatcher;
import com.chat.login.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.ForwardingCallback;

import d6.ApiCallback;
import d6.ChannelPresenter;
import d6.LoginModel;
import d6.VerifyCodeService;
import d6.VerifyCodeView;

import e6.VerifyClickListener;

import app.chat.ui.ListUtils;

import java.util.ArrayList;
import java.util.List;

import q2.n_2;

import t4.AnalyticsReporter;

import u4.LoginMenu;
import u4.LoginMenuListener;

public class InputLoginAuthVerifCodeActivity extends WKBaseActivity implements VerifyCodeView {

    /**
     * Read from the uid intent extra in initView and sent with every code; null if the extra is
     * absent.
     */
    public String userId;
    /**
     * Created in initPresenter; submitCode builds its ApiCallback around it, so initPresenter must
     * have run before a code is submitted.
     */
    public ChannelPresenter presenter;

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.act_input_login_auth_verif_code, null, false);
        // id of the child view being looked up, reported if it is missing
        int id = R.id.getVerfiCodeBtn;
        MaterialButton getVerfiCodeBtn = (MaterialButton) n_2.g(id, view);
        // Same nested pattern: the first null stops the chain and the throw below names that view.
        if (getVerfiCodeBtn != null) {
            id = R.id.sendCodeTv;
            TextView sendCodeTv = (TextView) n_2.g(id, view);
            if (sendCodeTv != null) {
                id = R.id.sureBtn;
                MaterialButton sureBtn = (MaterialButton) n_2.g(id, view);
                if (sureBtn != null) {
                    id = R.id.verfiEt;
                    AppCompatEditText verfiEt = (AppCompatEditText) n_2.g(id, view);
                    if (verfiEt != null) {
                        // The inflated root must be a LinearLayout.
                        return new VerifCodeBinding((LinearLayout) view, getVerfiCodeBtn, sendCodeTv, sureBtn, verfiEt);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initPresenter() {
        presenter = new ChannelPresenter(this);
        presenter.start();
    }

    @Override
    public final void initView() {
        ((VerifCodeBinding) wkVBinding).sureBtn.getBackground().setTint(0xFF0084FE);
        ((VerifCodeBinding) wkVBinding).getVerfiCodeBtn.getBackground().setTint(0xFF0084FE);
        userId = getIntent().getStringExtra("uid");
        // The phone number is only displayed, formatted into send_code_desc.
        String phone = getIntent().getStringExtra("phone");
        ((VerifCodeBinding) wkVBinding).sendCodeTv.setText(String.format(getString(R.string.send_code_desc), phone));
    }

    @Override
    public final void initListener() {
        ((VerifCodeBinding) wkVBinding).verfiEt.addTextChangedListener(new InputWatcher(this, 8));
        ((VerifCodeBinding) wkVBinding).getVerfiCodeBtn.setOnClickListener(new VerifyClickListener(this, 0));
        ((VerifCodeBinding) wkVBinding).sureBtn.setOnClickListener(new VerifyClickListener(this, 1));
    }

    // sends the entered code together with the uid for login authorization
    public static void submitCode(InputLoginAuthVerifCodeActivity activity) {
        activity.loadingPopup.v(activity.getString(R.string.login_authing));
        activity.loadingPopup.q();
        String code = e.l(((VerifCodeBinding) activity.wkVBinding).verfiEt);
        ChannelPresenter presenter = activity.presenter;
        String uid = activity.userId;
        WKBaseModel model = LoginModel.instance;
        ApiCallback callback = new ApiCallback(presenter, 3);
        // The body holds exactly uid and code; the response goes through ForwardingCallback into
        // an ApiCallback tied to the presenter.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", uid);
        jsonObject.put("code", code);
        model.request(WKBaseModel.createService(VerifyCodeService.class).verifyLoginCode(jsonObject),
                new ForwardingCallback(callback, 8));
    }


    @Override
    public final void setTitle(TextView titleTV) {
        titleTV.setText(R.string.hint_verfi);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onListLoaded(List list) {

    }

    @Override
    public final EditText getCodeInput() {
        return ((VerifCodeBinding) wkVBinding).verfiEt;
    }

    @Override
    public final Button getSendButton() {
        return ((VerifCodeBinding) wkVBinding).getVerfiCodeBtn;
    }

    @Override
    public final void onVerifyResult(int code, String msg) {
        // Status 200 starts the presenter again; any other code only shows the returned message.
        if (code == 200) {
            presenter.start();
        } else {
            showToast(msg);
        }
    }

    /**
     * VerifyCodeView callbacks this screen does not use, like onListLoaded above, are left as
     * no-ops.
     */
    @Override
    public final void onStatusResult(int code, int status, String msg) {

    }

    @Override
    public final void onStatus(int status) {

    }

    @Override
    public final void onTextResult(String first, String second) {

    }

    @Override
    public final void onLoginSuccess(UserInfoEntity userInfoEntity) {
        // The soft keyboard is dismissed using the code field's window token before moving on.
        View codeInput = ((VerifCodeBinding) wkVBinding).verfiEt;
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
        hideLoading();
        // With a non-empty name, every login_menus entry that has a listener gets onClick, then a
        // runnable is posted to the main looper 200 ms later; an empty name opens
        // PerfectUserInfoActivity instead.
        if (!TextUtils.isEmpty(userInfoEntity.name)) {

            ArrayList list = AnalyticsReporter.instance.getMenus(getApplication(), "login_menus");
            if (ListUtils.isNotEmpty(list)) {
                // The raw list is cast to LoginMenu elements, and entries without a listener are
                // skipped.
                for (LoginMenu item : (ArrayList<LoginMenu>) list) {
                    LoginMenuListener listener = item.listener;
                    if (null != listener) {
                        listener.onClick();
                    }

                }
            }

            new Handler(Looper.getMainLooper()).postDelayed(new com.xinbida.wukongim.message.timer.a_2(this, 5), 200);
        } else {
            startActivity(new Intent(this, PerfectUserInfoActivity.class));
        }
    }

    @Override
    public final void hideLoading() {
        loadingPopup.d();
    }
}
