/*
 * Reads a video's metadata with MediaMetadataRetriever and releases the retriever in finally on
 * every path. Any failure becomes a neutral result rather than an exception.
 */
package video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.FileOutputStream;

/**
 * Reads a video file's length and its first frame.
 */
public final class VideoUtils {
    private VideoUtils() {
    }

    /** The video's length in milliseconds; 0 when it cannot be read. */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A missing or unreadable file throws here, and the method returns 0.
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a decimal string in milliseconds. For example, "15320"
            // gives 15320.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // release is wrapped in its own try, so a failure while releasing cannot replace
                // the value already being returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Saves the video's first frame as a JPEG beside the video and returns its path; an empty
     * string when no frame can be read.
     */
    public static String getCoverPath(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // With no time given, the retriever picks the frame itself, at or near the start.
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) {
                return "";
            }
            // The cover is written next to the video, and an existing one is overwritten. For
            // example, /a/v.mp4 gives /a/v.mp4_cover.jpg.
            String coverPath = path + "_cover.jpg";
            try (FileOutputStream out = new FileOutputStream(coverPath)) {
                // The frame is saved as a JPEG at quality 90. A write failure is caught below and
                // turned into an empty result.
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return coverPath;
        } catch (Exception e) {
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
