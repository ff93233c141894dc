/*
 * The chat item that opened a preview page. It supplies its context through ForwardItemProvider
 * and the chat adapter through getAdapter.
 */
package app.chat;

import com.chad.library.adapter.base.c_2;

import provider.ForwardItemProvider;

/**
 * The chat item that opened the preview page: its context and the chat's adapter.
 */
public interface FragmentPreviewHost extends ForwardItemProvider {
    c_2 getAdapter();
}
