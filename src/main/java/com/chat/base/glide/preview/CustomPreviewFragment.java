/*
 * A library preview fragment with two extra fields that other code fills and reads.
 */
package com.chat.base.glide.preview;

import android.app.Activity;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

import dispatch.DispatchHelper;
import preview.PreviewData;

/**
 * The app's media preview page; previewHelper holds the chat the previewed media belongs to.
 */
public class CustomPreviewFragment extends PictureSelectorPreviewFragment {
    public DispatchHelper previewHelper;
    /** The messages previewed and the chat item that opened the page; null when opened elsewhere. */
    public PreviewData previewData;

    /**
     * Hands out the host activity under another name; like getActivity, it returns null while the
     * fragment is detached.
     */
    public Activity getActivity_2() {
        return getActivity();
    }
}
