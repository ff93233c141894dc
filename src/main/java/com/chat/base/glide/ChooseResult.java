/*
 * A picked file's path and kind, flattened into a Parcel so a list of them can travel in an
 * Intent. writeToParcel and CREATOR must stay in step: the path goes first, then the kind's
 * constant name.
 */
package com.chat.base.glide;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file the user chose in the picker, and whether it is a picture or a video. It travels to the
 * mixed-media screen as an intent extra.
 */
public class ChooseResult implements Parcelable {
    public String path;
    /**
     * The one-argument constructor leaves this at image, so only callers that pass video change
     * it.
     */
    public ChooseResultModel model = ChooseResultModel.image;

    public ChooseResult(String path) {
        this.path = path;
    }

    public ChooseResult(String path, ChooseResultModel model) {
        this.path = path;
        this.model = model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(model.name());
    }

    public static final Creator<ChooseResult> CREATOR = new Creator<ChooseResult>() {
        @Override
        public ChooseResult createFromParcel(Parcel in) {
            // Reads in the same order as writeToParcel; valueOf turns the written name back into
            // the constant.
            return new ChooseResult(in.readString(), ChooseResultModel.valueOf(in.readString()));
        }

        @Override
        public ChooseResult[] newArray(int size) {
            return new ChooseResult[size];
        }
    };
}
