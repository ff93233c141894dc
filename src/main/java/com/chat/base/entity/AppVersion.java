/*
 * The field names match the JSON keys that fastjson reads from the version answer.
 */
package com.chat.base.entity;

/**
 * The newest app version the server offers: is_force 1 makes the update compulsory.
 */
public class AppVersion {
    public String app_version;
    public String download_url;
    public String update_desc;
    public int is_force;
}
