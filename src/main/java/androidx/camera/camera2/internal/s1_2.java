// The click on a link in message text: an e-mail address opens mail to it, a web address the app's web view.
package androidx.camera.camera2.internal;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chat.base.base.WKBaseActivity;

import actions.ActionCallback;
import app.chat.ui.LinkPatterns;

public class s1_2 implements ActionCallback {
    public final String url;
    public final WKBaseActivity activity;

    /** builder and host are the message text's builder and screen, when the link comes from an entity. */
    public s1_2(Object builder, String url, Object host, WKBaseActivity activity) {
        this.url = url;
        this.activity = activity;
    }

    /** An e-mail address opens mail to it; a web address opens in the app's web view. */
    @Override
    public void onClick(View view) {
        if (LinkPatterns.emailPattern.matcher(url).matches()) {
            activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + url)));
        } else {
            activity.showWebView(url.contains("://") ? url : "http://" + url);
        }
    }
}
