package com.chat.base.glide;

/**
 * A file the user chose in the picker.
 */
public class ChooseResult {
    public String path;

    public ChooseResult(String path) {
        this.path = path;
    }
}
