/*
 * Bundles the popup's inputs in final fields; host is kept as Object, so no particular item type
 * is required.
 */
package app.media;

import java.util.List;

/**
 * What an image viewer popup shows: the chat's messages and the chat item that opened it.
 */
public class GalleryData {
    public final Object host;
    public final List<?> messages;

    public GalleryData(Object host, List<?> messages) {
        this.host = host;
        this.messages = messages;
    }
}
