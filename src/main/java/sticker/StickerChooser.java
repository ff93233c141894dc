/*
 * Two getters handing untyped objects through to the picker's callback.
 */
package sticker;

/**
 * Carries the chat screen (host) and its state (extra) to the sticker picker's callback.
 */
public interface StickerChooser {
    Object getHost();

    Object getExtra();
}
