/*
 * A BasePopupView that carries galleryData for other code; dismiss only forwards to the inherited
 * d.
 */
package com.chat.base.views;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

import app.media.GalleryData;

/**
 * The chat's image viewer popup; galleryData holds what it shows.
 */
public class CustomImageViewerPopup extends BasePopupView {
    public GalleryData galleryData;

    public CustomImageViewerPopup(Context context) {
        super(context);
    }

    public void dismiss() {
        d();
    }
}
