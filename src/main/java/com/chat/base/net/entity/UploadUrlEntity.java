/*
 * The two addresses sit at different depths: url at the top, fileUrl inside data.
 */
package com.chat.base.net.entity;

/**
 * The server's answer to an upload-URL request: where to send the file, and the file's address.
 */
public class UploadUrlEntity {
    public String url;
    public Data data;

    public static class Data {
        public String fileUrl;
    }
}
