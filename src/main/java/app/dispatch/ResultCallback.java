/*
 * Serves two roles by kind. As a Runnable, only kind 23 does anything; as a result receiver, every
 * instance reports the result the same way, whatever its kind.
 */
package app.dispatch;

import android.content.Intent;

import com.chat.login.ui.IDSettingActivity;
import com.chat.login.ui.WKLoginActivity;

import app.chat.ui.ResultNotifier;

/**
 * Main-thread work posted with a result, and a request's result receiver; kind picks what it does
 * with its target.
 */
public final class ResultCallback implements Runnable, callback.ResultCallback {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23:
                // Joining a server's chat goes through its login screen, with the "from" extra
                // forwarded; the server-ID screen then closes.
                IDSettingActivity activity = (IDSettingActivity) target;
                Intent intent = new Intent(activity, WKLoginActivity.class);
                // A screen started without a "from" extra forwards 0.
                intent.putExtra("from", activity.getIntent().getIntExtra("from", 0));
                activity.startActivity(intent);
                activity.finish();
                break;
            default:
                break;
        }
    }

    /**
     * A finished request: its message is shown, as a notice on 200 and as a failure otherwise.
     */
    @Override
    public void onResult(int code, String msg) {
        // Only exactly 200 counts as success; any other code, including other 2xx codes such as
        // 201, is shown as a failure.
        ResultNotifier.INSTANCE.show(code == 200 ? 2 : 3, msg);
    }
}
