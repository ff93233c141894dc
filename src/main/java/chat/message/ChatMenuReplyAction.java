package chat.message;

import com.chat.base.entity.BottomSheetItem;

import app.chat.fixedfloat.FixedFloatHelper;

/**
 * Both action types forward the command to the builder's listener. Nothing happens when the
 * builder has no listener, and messageSpanBuilder itself must not be null.
 */
public final class ChatMenuReplyAction implements BottomSheetItem.IBottomSheetClick {

    public final int actionType;
    public final MessageSpanBuilder messageSpanBuilder;
    public final String command;

    public ChatMenuReplyAction(MessageSpanBuilder messageSpanBuilder, String command, int actionType) {
        this.actionType = actionType;
        this.messageSpanBuilder = messageSpanBuilder;
        this.command = command;
    }

    @Override
    public void onClick() {
        switch (actionType) {
            case 0:
                FixedFloatHelper listener = messageSpanBuilder.listener;
                if (listener == null) return;
                listener.reply(command);
                break;
            default:
                FixedFloatHelper listener1 = messageSpanBuilder.listener;
                if (listener1 == null) return;
                listener1.reply(command);
                break;
        }
    }
}
