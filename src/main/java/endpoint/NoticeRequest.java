/*
 * Both fields are public and mutable: the constructor sets them and they can be changed later.
 */
package endpoint;

/**
 * A notice to show under a key, with its text.
 */
public final class NoticeRequest {
    public String key;
    public String content;

    public NoticeRequest(String key, String content) {
        this.key = key;
        this.content = content;
    }
}
