// Stand-in for the picture selector's LocalMedia: a media item by path.
package com.luck.picture.lib.entity;

public class LocalMedia {
    public String path;

    public static LocalMedia generateHttpAsLocalMedia(String url) {
        LocalMedia media = new LocalMedia();
        media.path = url;
        return media;
    }
}
