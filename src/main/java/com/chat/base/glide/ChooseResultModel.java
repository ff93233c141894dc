/*
 * Two constants; ChooseResult parcels them by name, so the names matter.
 */
package com.chat.base.glide;

/**
 * What kind of file a picker result is.
 */
public enum ChooseResultModel {
    image, video
}
