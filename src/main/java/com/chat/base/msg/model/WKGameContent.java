/*
 * A message content whose only payload is game, a nested name and cover pair that stays null until
 * assigned.
 */
package com.chat.base.msg.model;

import com.xinbida.wukongim.msgmodel.WKMessageContent;

/** A game message: the game it invites to. */
public class WKGameContent extends WKMessageContent {
    public GameContent game;

    /** A game's name and cover image (a local file or content URI). */
    public static class GameContent {
        public String name;
        public String cover;
    }
}
