/*
 * Three values only; code that switches on it should cover all three.
 */
package com.chat.base.msgitem;

/** Which side of the chat a message item is drawn on: sent by the current user, received, or a system notice. */
public enum WKChatIteMsgFromType {
    SEND, RECEIVED, SYSTEM
}
