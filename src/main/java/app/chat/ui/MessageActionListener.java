/*
 * Handles clicks on buttons of a message preview, which is either an image viewer popup or a
 * preview fragment. Each click first runs the dialog's dismissRunnable, then branches on this
 * listener's type. Type 0 reports a choose-chat request carrying the previewed message's content.
 * Type 1 runs the action directly. Any other type locates the message in the chat screen and
 * closes the preview. Within each branch, action.type 3 means the owner is a
 * CustomImageViewerPopup; any other value means a CustomPreviewFragment.
 */
package app.chat.ui;

import android.view.View;

import adapter.ChatMessageAdapter;
import app.chat.FragmentPreviewHost;
import app.chat.PopupPreviewHost;
import app.group.ui.ChainedCallback;
import app.media.GalleryData;
import app.ui.callbacks.ClickCallback;
import com.chat.base.glide.preview.CustomPreviewFragment;
import com.chat.base.views.CustomImageViewerPopup;
import com.chat.uikit.chat.ChatActivity;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.msgmodel.WKMessageContent;
import app.util.DialogSettings;
import media.extractor.CallbackWrapper;
import menu.ChooseChatRequest;
import preview.PreviewData;
import report.AnalyticsReporter;
import viewer.PreviewAction;

import java.util.ArrayList;

public final class MessageActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and is fixed at construction.
     */
    public final int type;
    /**
     * Its target is cast to DialogSettings, whose dismissRunnable runs at the start of every
     * branch.
     */
    public final ChainedCallback holder;
    /**
     * Gives the owner, its kind (action.type) and the position of the previewed message.
     */
    public final PreviewAction action;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
            {
                ((DialogSettings) this.holder.target).dismissRunnable.run();
                PreviewAction action = this.action;
                // Type 3 reads messages from the popup's galleryData; any other type reads them
                // from the fragment's previewData.
                switch (action.type) {
                    case 3:
                        GalleryData gallery = ((CustomImageViewerPopup) action.owner).galleryData;
                        if (gallery != null) {
                            // The position indexes the message list directly, so a position
                            // outside the list throws IndexOutOfBoundsException.
                            WKMsg msg = (WKMsg) ((ArrayList) gallery.messages).get(action.position);
                            WKMessageContent body = msg.baseContentMsgModel;
                            // The content goes into a ClickCallback with code 12 and the popup's
                            // host, wrapped with 8, then reported under the
                            // "chat_show_choose_chat" key. The fragment path uses code 14 and its
                            // own host.
                            AnalyticsReporter.instance.report(new ChooseChatRequest(new CallbackWrapper(new ClickCallback(12, body, (PopupPreviewHost) gallery.host), 8), body), "chat_show_choose_chat");
                        }
                        break;
                    default:
                        PreviewData previewData = ((CustomPreviewFragment) action.owner).previewData;
                        // With no previewData, nothing is reported, but the dialog has already
                        // been dismissed.
                        if (previewData != null) {
                            WKMsg msg = (WKMsg) ((ArrayList) previewData.messages).get(action.position);
                            WKMessageContent body = msg.baseContentMsgModel;
                            AnalyticsReporter.instance.report(new ChooseChatRequest(new CallbackWrapper(new ClickCallback(14, body, (FragmentPreviewHost) previewData.host), 8), body), "chat_show_choose_chat");
                        }
                }
            } break;
            case 1:
            {
                ((DialogSettings) this.holder.target).dismissRunnable.run();
                // The action runs after the dismiss, so it does not act while the dialog is still
                // shown.
                this.action.execute();
            } break;
            default:
            {
                ((DialogSettings) this.holder.target).dismissRunnable.run();
                PreviewAction action = this.action;
                switch (action.type) {
                    case 3:
                        CustomImageViewerPopup popup = (CustomImageViewerPopup) action.owner;
                        // The adapter's owner must be a ChatActivity for the message, found by
                        // clientMsgNO, to be located. Without galleryData, locating is skipped.
                        if (popup.galleryData != null) {
                            com.chad.library.adapter.base.c_2 adapter = ((PopupPreviewHost) popup.galleryData.host).getAdapter();
                            String msgNo = ((WKMsg) ((ArrayList) popup.galleryData.messages).get(action.position)).clientMsgNO;
                            ((ChatActivity) ((ChatMessageAdapter) adapter).owner).locateMessage(msgNo);
                        }
                        // The popup is dismissed whether or not a message was located.
                        popup.dismiss();
                        break;
                    default:
                        CustomPreviewFragment fragment = (CustomPreviewFragment) action.owner;
                        if (fragment.previewData != null) {
                            String msgNo = ((WKMsg) ((ArrayList) fragment.previewData.messages).get(action.position)).clientMsgNO;
                            com.chad.library.adapter.base.c_2 adapter = ((FragmentPreviewHost) fragment.previewData.host).getAdapter();
                            ((ChatActivity) ((ChatMessageAdapter) adapter).owner).locateMessage(msgNo);
                        }
                        // Finishes the fragment's activity, even when previewData is null and
                        // nothing was located.
                        fragment.getActivity_2().finish();
                }
            }
        }
    }

    /**
     * The argument order differs from the field order, with type last.
     */
    public MessageActionListener(ChainedCallback chainedCallback, PreviewAction action, int type) {
        this.type = type;
        this.holder = chainedCallback;
        this.action = action;
    }
}
