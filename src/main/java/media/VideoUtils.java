/*
 * Static forwards from getVideoCover and getVideoDuration to video.VideoUtils's getCoverPath and
 * getDuration, with the same path.
 */
package media;

/**
 * The video helpers under the media package's names; video.VideoUtils does the work.
 */
public final class VideoUtils {
    private VideoUtils() {
    }

    public static String getVideoCover(String path) {
        return video.VideoUtils.getCoverPath(path);
    }

    public static long getVideoDuration(String path) {
        return video.VideoUtils.getDuration(path);
    }
}
