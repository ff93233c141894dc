// The click on a link in message text: a web address opens in the app's web view; an e-mail
// address or a phone number shows the chat menu's actions for it.
package androidx.camera.camera2.internal;

import android.app.AlertDialog;
import android.view.View;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;

import actions.ActionCallback;
import app.chat.fixedfloat.FixedFloatHelper;
import app.chat.ui.LinkPatterns;
import chat.message.ChatMenuAction;

public class s1_2 implements ActionCallback {
    /**
     * The link text exactly as found in the message, possibly with no scheme.
     */
    public final String url;
    public final WKBaseActivity activity;

    /** builder and host are the message text's builder and screen, when the link comes from an entity. */
    public s1_2(Object builder, String url, Object host, WKBaseActivity activity) {
        this.url = url;
        this.activity = activity;
    }

    /** E-mail: copy, send e-mail. Phone number: copy, call, add to contacts, find the user with it. */
    @Override
    public void onClick(View view) {
        if (LinkPatterns.emailPattern.matcher(url).matches()) {
            // The e-mail rows map to ChatMenuAction types 3 (copy) and 4 (send e-mail).
            showMenu(new int[]{R.string.copy, R.string.send_email}, 3);
        } else if (LinkPatterns.phonePattern.matcher(url).matches()) {
            // Copy, call and add contact map to types 0, 1 and 2. Find user is handled on its own
            // and never reaches type 3.
            showMenu(new int[]{R.string.copy, R.string.call_phone, R.string.add_contact, R.string.find_user}, 0);
        } else {
            activity.showWebView(url.contains("://") ? url : "http://" + url);
        }
    }

    /** The labels' actions are ChatMenuAction's types from firstType on; find user opens the user search. */
    private void showMenu(int[] labels, int firstType) {
        // The labels are resolved in order, so a row's index matches both its label and its action
        // offset.
        String[] texts = new String[labels.length];
        for (int i = 0; i < labels.length; i++) {
            texts[i] = activity.getString(labels[i]);
        }
        new AlertDialog.Builder(activity)
                .setItems(texts, (dialog, which) -> {
                    // The find-user row is checked by its label rather than its index, so it works
                    // wherever it sits in the list.
                    if (labels[which] == R.string.find_user) {
                        new FixedFloatHelper(activity, 0).startSearchUser(url);
                    } else {
                        // The activity must be a ChatActivity, or the cast throws. The type is
                        // firstType plus the row index; for example, e-mail row 1 gives 3 + 1 = 4.
                        new ChatMenuAction((ChatActivity) activity, url, firstType + which).onClick();
                    }
                })
                .show();
    }
}
