/*
 * Turns a call-engine error code into readable text and logs it through ResultNotifier. onSuccess
 * does nothing. Permission denial takes its text from the activity's strings, chosen by media
 * type. Code 20007 maps to the peer-blacklist text. Other codes are looked up in a table built
 * from the RtcManager's context and fall back to the library converter.
 */
package app.chat.ui2;

import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;

import java.util.HashMap;
import java.util.Map;

import app.chat.ui.ResultNotifier;
import data.DataManager;

public final class RtcErrorCallback implements TUICommonDefine.Callback {

    /**
     * Only the exact string "video" selects the camera message on permission denial; any other
     * value, null included, selects the microphone one.
     */
    public final String mediaType;
    public final ChatActivity context;
    public final RtcManager rtcManager;

    public RtcErrorCallback(RtcManager manager, String mediaType, ChatActivity context) {
        this.rtcManager = manager;
        this.mediaType = mediaType;
        this.context = context;
    }

    @Override
    public void onError(int code, String desc) {
        String message;
        if (code == TUICallDefine.ERROR_PERMISSION_DENIED) {
            ChatActivity activity = this.context;
            if ("video".equals(this.mediaType)) {
                message = activity.getString(R.string.rtc_camera_not_authorized);
            } else {
                message = activity.getString(R.string.rtc_mic_not_authorized);
            }
        } else {
            RtcManager manager = this.rtcManager;
            // Fills the manager's shared context from DataManager the first time it is needed, so
            // every lookup below has a context; later errors reuse it.
            if (manager.context == null) {
                manager.context = DataManager.instance.getContext();
            }
            if (code == 20007) {
                message = manager.context.getString(R.string.tuicallkit_error_in_peer_blacklist);
            } else {
                // The table is rebuilt on every error, from manager.context, which was set from
                // DataManager above if it was null.
                Map<Integer, String> errorStringList = new HashMap<>();
                errorStringList.put(TUICallDefine.ERROR_PACKAGE_NOT_PURCHASED, manager.context.getString(R.string.tuicallkit_package_not_purchased));
                errorStringList.put(TUICallDefine.ERROR_PACKAGE_NOT_SUPPORTED, manager.context.getString(R.string.tuicallkit_package_not_support));
                errorStringList.put(TUICallDefine.ERROR_INIT_FAIL, manager.context.getString(R.string.tuicallkit_error_invalid_login));
                errorStringList.put(TUICallDefine.ERROR_PARAM_INVALID, manager.context.getString(R.string.tuicallkit_error_parameter_invalid));
                errorStringList.put(TUICallDefine.ERROR_REQUEST_REFUSED, manager.context.getString(R.string.tuicallkit_error_request_refused));
                errorStringList.put(TUICallDefine.ERROR_REQUEST_REPEATED, manager.context.getString(R.string.tuicallkit_error_request_repeated));
                errorStringList.put(TUICallDefine.ERROR_SCENE_NOT_SUPPORTED, manager.context.getString(R.string.tuicallkit_error_scene_not_support));
                // Several negative codes share strings: -1314 and -1308 both give the
                // camera-not-authorized text, and -6 and -3307 both give the connection error.
                errorStringList.put(-6, manager.context.getString(R.string.id_connect_error));
                errorStringList.put(-1314, manager.context.getString(R.string.rtc_camera_not_authorized));
                errorStringList.put(-1316, manager.context.getString(R.string.rtc_camera_occupy));
                errorStringList.put(-1308, manager.context.getString(R.string.rtc_camera_not_authorized));
                errorStringList.put(-1317, manager.context.getString(R.string.rtc_mic_not_authorized));
                errorStringList.put(-1319, manager.context.getString(R.string.rtc_mic_occupy));
                errorStringList.put(-3307, manager.context.getString(R.string.id_connect_error));
                // For example, -1319 yields the microphone-occupied string, while a code absent
                // from the table is passed with desc to ErrorMessageConverter.convertIMError.
                if (errorStringList.containsKey(code)) {
                    message = errorStringList.get(code);
                } else {
                    message = ErrorMessageConverter.convertIMError(code, desc);
                }
            }
        }
        // The message is only logged, at level 2; for -1316 the line is "RTC -1316:" followed by
        // the camera-occupied text.
        ResultNotifier.instance.log(2, "RTC " + code + ":" + message);
    }

    @Override
    public void onSuccess() {
    }
}
