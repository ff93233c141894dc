/*
 * A plain holder with public fields; expire stays a string and is not parsed here.
 */
package com.chat.uikit.group.service.entity;

/**
 * A group's invite QR code: the code text, how many days it lasts and when it expires.
 */
public class GroupQr {
    public int day;
    public String qrcode;
    public String expire;
}
