/*
 * onSuccess builds one intent from the result's type and id and starts it from activity. It then
 * asks the kept handler to close the scanner and, when finish is set, finishes activity as well.
 * onFailure only shows a toast with the server's message.
 */
package app.scanrequest;

import android.app.Activity;
import android.content.Intent;

import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.user.UserDetailActivity;

import app.callback.ActionCallback;
import app.callback.DispatchCallback;
import app.chat.ui.ResultNotifier;
import app.group.ui.ChatDataModel;
import app.qrcode.ScanResult;

/**
 * Opens what a scanned app QR code stands for: a user's detail or a group's chat; then the scanner
 * closes, and with finish set the activity too. A failure shows the server's message.
 */
public final class ScanRequestCallback implements ActionCallback {
    public final ChatDataModel model;
    public final int kind;
    public final Activity activity;
    public final boolean finish;

    public ScanRequestCallback(ChatDataModel model, int kind, Activity activity, boolean finish) {
        this.model = model;
        this.kind = kind;
        this.activity = activity;
        this.finish = finish;
    }

    @Override
    public void onSuccess(Object result) {
        ScanResult scan = (ScanResult) result;
        Intent intent;
        if ("userInfo".equals(scan.type)) {
            intent = new Intent(activity, UserDetailActivity.class);
            // String.valueOf turns a numeric id into text, and turns a missing key into the text
            // null.
            intent.putExtra("uid", String.valueOf(scan.data.get("uid")));
        } else if ("group".equals(scan.type)) {
            intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("channelId", String.valueOf(scan.data.get("group_no")));
            // The byte 2 marks the channel as a group, as against 1 for the person channels that
            // the friend sync stores.
            intent.putExtra("channelType", (byte) 2);
        } else {
            // An unknown type opens nothing, leaves the scanner open and shows no message.
            return;
        }
        activity.startActivity(intent);
        // The scanner closes through the DispatchCallback that handleScanResult kept.
        ((DispatchCallback) model.handler).closeScanner();
        if (finish) {
            activity.finish();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        ResultNotifier.INSTANCE.showToast(msg);
    }
}
