/*
 * Fields named after the JSON keys of the channels answer.
 */
package com.chat.base.entity;

/**
 * A channel's info as the server answers it.
 */
public class ChannelInfoEntity {
    public String channel_id;
    public int channel_type;
    public String name;
}
