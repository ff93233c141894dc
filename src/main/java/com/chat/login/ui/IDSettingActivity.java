/*
 * Lets the user enter a server ID and check it before signing in. When joining chat it posts a
 * ResultCallback; otherwise it opens the login screen. getViewBinding builds an IdSettingBinding,
 * and initView, initListener and the other methods reach it through wkVBinding, so they rely on
 * that field holding this binding. While the ID field is empty, the join and login buttons stay
 * disabled at half opacity. updateButtonState and setStrokeColor keep the buttons and the field
 * border in step. startJoin records the typed ID, encodes it and hands it to a task on the
 * GroupCallback executor. onBootInfoLoaded either rejects a BootInfo with a toast or saves it and
 * moves on.
 */
package com.chat.login.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.common.CommonHelper;
import com.chat.base.config.AppConfig;
import com.chat.base.racing.models.BootInfo;
import com.chat.base.racing.models.OssInfo;
import com.chat.base.views.InputWatcher;
import com.chat.login.R;
import com.log.wklog.LoggerLevel;

import app.dispatch.ResultCallback;
import app.dispatch.TaskRunnable;

import androidx.viewbinding.ViewBinding;

import c6.IdSettingBinding;

import d5.RacingState;

import d7.ActionEditorListener;

import e6.IdSettingClickListener;
import e6.RacingCallback;

import g5.GroupCallback;

import hd.IdManager;

import kotlin.reflect.full.a_2;

import nd.PopupInfo;

import app.chat.ui.IdEncoder;
import app.chat.ui.ScreenInfo;

import o6.ErrorAction;

import q2.n_2;

import t4.AnalyticsReporter;

import z2.WindowUtils;

public class IDSettingActivity extends WKBaseActivity {
    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.act_id_setting, null, false);
        // id of the child view being looked up, reported if it is missing
        int id = R.id.idEt;
        AppCompatEditText idEt = (AppCompatEditText) n_2.g(id, view);
        if (idEt != null) {
            // The checks are nested so the first null stops the chain, and id is reassigned before
            // each one. The exception at the end therefore names exactly that view: if idLl is
            // absent, id still holds R.id.idLl when control reaches the throw.
            id = R.id.idIv;
            AppCompatImageView idIv = (AppCompatImageView) n_2.g(id, view);
            if (idIv != null) {
                id = R.id.idLl;
                LinearLayout idLl = (LinearLayout) n_2.g(id, view);
                if (idLl != null) {
                    id = R.id.idTipTv;
                    TextView idTipTv = (TextView) n_2.g(id, view);
                    if (idTipTv != null) {
                        id = R.id.joinBtn;
                        TextView joinBtn = (TextView) n_2.g(id, view);
                        if (joinBtn != null) {
                            id = R.id.languageIv;
                            AppCompatImageView languageIv = (AppCompatImageView) n_2.g(id, view);
                            if (languageIv != null) {
                                id = R.id.loginTv;
                                TextView loginTv = (TextView) n_2.g(id, view);
                                if (loginTv != null) {
                                    id = R.id.mainView;
                                    // mainView and topBg are only checked for presence and are not
                                    // kept in the binding. The inflated root itself becomes the
                                    // binding's root, so the layout's top element must be a
                                    // ScrollView.
                                    if ((ConstraintLayout) n_2.g(id, view) != null) {
                                        ScrollView root = (ScrollView) view;
                                        id = R.id.topBg;
                                        if ((AppCompatImageView) n_2.g(id, view) != null) {
                                            id = R.id.versionTv;
                                            TextView versionTv = (TextView) n_2.g(id, view);
                                            if (versionTv != null) {
                                                return new IdSettingBinding(root, idEt, idIv, idLl, idTipTv, joinBtn,
                                                        languageIv, loginTv, versionTv);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some check found null; getResourceName turns the id left at that point
        // into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // getWindow can return null, so the status bar is made transparent only when a window
        // exists.
        Window window = getWindow();
        if (window != null) {
            WindowUtils.transparentStatusBar(window);
        }
        ((IdSettingBinding) wkVBinding).joinBtn.setEnabled(false);
        ((IdSettingBinding) wkVBinding).joinBtn.setAlpha(0.5f);
        ((IdSettingBinding) wkVBinding).loginTv.setEnabled(false);
        ((IdSettingBinding) wkVBinding).loginTv.setAlpha(0.5f);
        // Together with the disabled, half-opaque buttons just set, the grey border gives the same
        // state that updateButtonState produces for a blank field.
        setStrokeColor(R.color.light_grey);
        BootInfo bootInfo = AppConfig.getBootInfo();
        // A saved BootInfo with a non-empty ID prefills the field, and updateButtonState then
        // enables the buttons and darkens the border because the text is no longer empty.
        if (null != bootInfo && !TextUtils.isEmpty(bootInfo.getId())) {
            ((IdSettingBinding) wkVBinding).idEt.setText(bootInfo.getId());
            updateButtonState();
        }
        String id = "";
        if (!TextUtils.isEmpty(id)) {
            ((IdSettingBinding) wkVBinding).idTipTv.setVisibility(View.INVISIBLE);
            ((IdSettingBinding) wkVBinding).idLl.setVisibility(View.INVISIBLE);
            ((IdSettingBinding) wkVBinding).joinBtn.setText(R.string.id_click_start);
            ((IdSettingBinding) wkVBinding).joinBtn.setEnabled(true);
            ((IdSettingBinding) wkVBinding).joinBtn.setAlpha(1f);
            ((IdSettingBinding) wkVBinding).loginTv.setEnabled(true);
            ((IdSettingBinding) wkVBinding).loginTv.setAlpha(1f);
        }

        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo;
        // version stays empty if the package lookup throws or returns null, so the label then
        // reads just "V".
        String version = "";
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            if (packageInfo != null) {
                version = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        ((IdSettingBinding) wkVBinding).versionTv.setText("V" + version);

    }

    /**
     * Each listener receives this activity plus an int; the three IdSettingClickListener instances
     * differ only by that int: 0 for join, 1 for login, 2 for the language icon.
     */
    @Override
    public final void initListener() {
        ((IdSettingBinding) wkVBinding).idEt.addTextChangedListener(new InputWatcher(this, 7));
        ((IdSettingBinding) wkVBinding).idEt.setOnEditorActionListener(new ActionEditorListener(this, 1));
        ((IdSettingBinding) wkVBinding).joinBtn.setOnClickListener(new IdSettingClickListener(this, 0));
        ((IdSettingBinding) wkVBinding).loginTv.setOnClickListener(new IdSettingClickListener(this, 1));
        ((IdSettingBinding) wkVBinding).languageIv.setOnClickListener(new IdSettingClickListener(this, 2));
    }

    /**
     * Decides only on whether the ID text is empty. Empty gives the grey border, the
     * ic_server_id_n icon and disabled half-opaque buttons. Any text, even a single space, gives
     * the dark border, the mipmap icon and enabled fully opaque buttons.
     */
    public final void updateButtonState() {
        if (TextUtils.isEmpty(((IdSettingBinding) wkVBinding).idEt.getText().toString())) {
            setStrokeColor(R.color.light_grey);
            ((IdSettingBinding) wkVBinding).idIv.setImageResource(R.drawable.ic_server_id_n);
            ((IdSettingBinding) wkVBinding).joinBtn.setEnabled(false);
            ((IdSettingBinding) wkVBinding).joinBtn.setAlpha(0.5f);
            ((IdSettingBinding) wkVBinding).loginTv.setEnabled(false);
            ((IdSettingBinding) wkVBinding).loginTv.setAlpha(0.5f);
        } else {
            setStrokeColor(R.color.colorDark);
            ((IdSettingBinding) wkVBinding).idIv.setImageResource(R.mipmap.ic_server_id);
            ((IdSettingBinding) wkVBinding).joinBtn.setEnabled(true);
            ((IdSettingBinding) wkVBinding).joinBtn.setAlpha(1f);
            ((IdSettingBinding) wkVBinding).loginTv.setEnabled(true);
            ((IdSettingBinding) wkVBinding).loginTv.setAlpha(1f);
        }
    }

    public final void startJoin(boolean isJoinChat) {
        // The previous racing result is cleared before a new attempt begins.
        RacingState.instance.result = null;
        PopupInfo popupInfo = loadingPopup.a;
        popupInfo.b = popupInfo.a = Boolean.FALSE;
        loadingPopup.q();
        loadingPopup.v(getString(R.string.id_joining));
        String id = ((IdSettingBinding) wkVBinding).idEt.getText().toString();
        if (TextUtils.isEmpty(id)) {
            id = "";
        }
        // The unencoded text goes into IdManager first, so serverId keeps what the user typed
        // while the task receives the encoded form.
        IdManager.getInstance().serverId = id;
        GroupCallback groupCallback = GroupCallback.getInstance();
        // An empty ID skips IdEncoder and is passed on as the empty string.
        if (!TextUtils.isEmpty(id)) {
            id = IdEncoder.encode(id);
        }
        RacingCallback callback = new RacingCallback(this, isJoinChat);
        // only one racing task may run at a time
        if (groupCallback.running.get()) {
            // When a task is already running, only a warning is logged and no new task is queued.
            a_2.r(LoggerLevel.WARNING, "ServerIDManager",
                    "racing   \u7ade\u901f\u4efb\u52a1\u5df2\u5728\u8fd0\u884c\uff0c\u8bf7\u52ff\u91cd\u590d\u64cd\u4f5c");
        } else {
            // The task gets the GroupCallback, the int 10, the possibly encoded ID and the
            // RacingCallback that carries isJoinChat.
            groupCallback.executor.execute(new TaskRunnable(groupCallback, 10, id, callback));
        }
    }

    /**
     * Checks run in a fixed order and the first failing one wins: missing BootInfo or OssInfo,
     * unknown ID, banned ID, empty API URL, then empty TCP address. Each failure shows its own
     * toast and passes an ErrorAction(11) to a_2.w.
     */
    public static void onBootInfoLoaded(IDSettingActivity activity, boolean isJoinChat, BootInfo bootInfo) {
        activity.loadingPopup.d();
        if (bootInfo != null && bootInfo.getOssInfo() != null) {
            OssInfo ossInfo = bootInfo.getOssInfo();
            String apiUrl = bootInfo.getApiUrl();
            String tcpAddr = bootInfo.getTcpAddress();
            if (!ossInfo.isIdExist()) {
                activity.showToast(activity.getString(R.string.id_not_exist));
                a_2.w(new ErrorAction(11));
            } else if (Boolean.TRUE.equals(ossInfo.getBan())) {
                activity.showToast(activity.getString(R.string.id_has_ban));
                a_2.w(new ErrorAction(11));
            } else if (TextUtils.isEmpty(apiUrl)) {
                activity.showToast(activity.getString(R.string.id_api_url_unable));
                a_2.w(new ErrorAction(11));
            } else if (TextUtils.isEmpty(tcpAddr)) {
                activity.showToast(activity.getString(R.string.id_tcp_url_unable));
                a_2.w(new ErrorAction(11));
            } else {
                // Only a BootInfo passing every check gets here. Its API URL is reported under
                // initBaseUrl, and the BootInfo is saved to AppConfig, the same class initView
                // asks for a saved BootInfo.
                AnalyticsReporter.instance.report(apiUrl, "initBaseUrl");
                AppConfig.saveBootInfo(bootInfo);
                // When joining chat, a ResultCallback for the activity is posted on CommonHelper.
                // Otherwise WKLoginActivity opens with the incoming from extra (0 if absent), and
                // this screen finishes so Back does not return to it.
                if (isJoinChat) {
                    CommonHelper.instance.post(new ResultCallback(activity, 23));
                } else {
                    Intent intent = new Intent(activity, WKLoginActivity.class);
                    intent.putExtra("from", activity.getIntent().getIntExtra("from", 0));
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        } else {
            activity.showToast(activity.getString(R.string.id_connect_error));
            a_2.w(new ErrorAction(11));
        }
    }

    public final void setStrokeColor(int strokeColorResId) {
        Drawable drawable = ((IdSettingBinding) wkVBinding).idLl.getBackground();
        // Only a GradientDrawable background can take a stroke; any other or missing background
        // leaves the border unchanged.
        if (drawable != null && drawable instanceof GradientDrawable) {
            // 将背景转换为GradientDrawable以修改边框线颜色
            GradientDrawable gradientDrawable = (GradientDrawable) ((IdSettingBinding) wkVBinding).idLl.getBackground();

            // 将dp转换为px以设置边框宽度
            int strokeWidthPx = ScreenInfo.dpToPx(1f); // 1dp
            int strokeColor = com.bumptech.glide.c_2.m(this, strokeColorResId);

            // The stroke is always 1dp wide whatever the screen density; only its color changes
            // between calls.
            gradientDrawable.setStroke(strokeWidthPx, strokeColor);
        }
    }
}
