/*
 * The chat item that opened an image viewer popup. It supplies its context through
 * CardItemProvider and the chat adapter through getAdapter.
 */
package app.chat;

import com.chad.library.adapter.base.c_2;

import provider.CardItemProvider;

/**
 * The chat item that opened an image viewer popup: its context and the chat's adapter.
 */
public interface PopupPreviewHost extends CardItemProvider {
    c_2 getAdapter();
}
