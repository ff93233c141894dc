package sticker;

/**
 * Carries the chat screen (host) and its state (extra) to the sticker picker's callback.
 */
public class StickerChooser {
    public Object host;
    public Object extra;

    public StickerChooser(Object host, Object extra) {
        this.host = host;
        this.extra = extra;
    }
}
