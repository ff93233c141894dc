/*
 * Picks the URL a mixed message item is shown or played from, falling back to the item's local
 * file when the remote URL is null or empty.
 */
package common;

import android.text.TextUtils;

import com.xinbida.wukongim.msgmodel.WKMixedMessageContent;

/** The URLs of a mixed message's media items. */
public final class MediaUrls {
    /** What the preview shows: a video's cover, any other item's own URL, else its local file. */
    public static String getDisplayUrl(WKMixedMessageContent.Item item) {
        String url = "video".equals(item.mediaType) ? item.coverUrl : item.url;
        return TextUtils.isEmpty(url) ? item.localPath : url;
    }

    /**
     * Playback uses the item's own URL and never the cover, falling back to localPath when url is
     * null or empty.
     */
    public static String getVideoUrl(WKMixedMessageContent.Item item) {
        return TextUtils.isEmpty(item.url) ? item.localPath : item.url;
    }
}
