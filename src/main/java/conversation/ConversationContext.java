package conversation;

import chatview.ChatContext;

/**
 * The open conversation, as the chat toolbar's items see it; the chat screen is one.
 */
public interface ConversationContext extends ChatContext {
}
