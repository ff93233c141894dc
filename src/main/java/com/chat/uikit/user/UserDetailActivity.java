/*
 * Builds the whole screen in getViewBinding from the "uid" extra: a uid line and a send-card line.
 * The uid line's Copy item runs a TaskDispatcher of kind 0 holding the line and the uid. Send card
 * reports a ChooseChatRequest to AnalyticsReporter under "chat_show_choose_chat", with the card
 * and a CallbackWrapper of kind 8 that receives the chosen chats.
 */
package com.chat.uikit.user;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.entity.PopupMenuItem;
import com.chat.uikit.R;
import com.chat.uikit.chat.msgmodel.WKCardContent;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;

import java.util.ArrayList;
import java.util.List;

import app.chat.ui.PopupMenuHelper;
import app.dispatch.TaskDispatcher;
import androidx.viewbinding.ViewBinding;
import media.extractor.CallbackWrapper;
import menu.ChooseChatRequest;
import t4.AnalyticsReporter;

/**
 * A user's detail, opened with the extras uid, isFriend and vercode.
 */
public class UserDetailActivity extends WKBaseActivity {
    /** The uid line's long-press menu. */
    public final PopupMenuHelper menu = new PopupMenuHelper();

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView uidTv = new TextView(this);
        // A missing uid extra gives null, and that same null goes into the text, the card and the
        // channel lookup.
        String uid = getIntent().getStringExtra("uid");
        uidTv.setText(uid);
        root.addView(uidTv);
        // A long press highlights the uid line and offers Copy, which resets the line and copies the uid.
        ArrayList<PopupMenuItem> items = new ArrayList<>(List.of(new PopupMenuItem(getString(R.string.copy), 0, new TaskDispatcher(this, 0, uidTv, uid))));
        uidTv.setOnLongClickListener(v -> {
            v.setBackgroundColor(getColor(R.color.light_grey));
            int[] at = new int[2];
            // The popup is anchored at the line's top-left screen position; a view at (24, 310)
            // passes {24f, 310f}.
            v.getLocationOnScreen(at);
            menu.showPopup(v, new float[]{at[0], at[1]}, items, null);
            // Returning true takes the long press, so no ordinary click follows it.
            return true;
        });
        // Send card asks the chat chooser, then sends the user's card to each chosen chat.
        WKCardContent card = new WKCardContent();
        card.uid = uid;
        // The name comes from the stored channel of type 1 for this uid; when none is stored,
        // card.name stays null.
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(uid, (byte) 1);
        card.name = channel == null ? null : channel.channelName;
        addEntry(root, getString(R.string.send_card), v -> AnalyticsReporter.instance.report(new ChooseChatRequest(new CallbackWrapper(chosen -> {
            for (Object chat : chosen) {
                // One TaskDispatcher is built for each chosen chat, yet each one is handed the
                // whole chosen list through onChosen.
                new TaskDispatcher(this, 9, card, chat).onChosen(chosen);
            }
        }, 8), card), "chat_show_choose_chat"));
        return () -> root;
    }

    /** Read by callers that need this screen's class loaded before they use it. */
    public static boolean initToken = true;
}
