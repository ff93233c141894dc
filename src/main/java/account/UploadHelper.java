/*
 * Completes an avatar upload by rotating the avatar cache key on success and then always reporting
 * the outcome.
 */
package account;

import com.xinbida.wukongim.WKIM;

import java.util.UUID;

import listener.ResultListener;

/**
 * Finishes an avatar upload: a new avatar gets a new cache key in the IM library, so the old
 * picture is not shown from the cache, then the callback hears the result.
 */
public final class UploadHelper {
    public void onUploaded(String uid, int code, String msg, ResultListener callback) {
        // Only code 200 counts as success; any other code leaves the cache key as it was.
        if (code == 200) {
            // The new key is a random UUID without dashes (32 hex characters), set for channel
            // type 1.
            WKIM.getInstance().getChannelManager().updateAvatarCacheKey(uid, (byte) 1,
                    UUID.randomUUID().toString().replace("-", ""));
        }
        // Runs on every path, so the caller hears both success and failure.
        callback.onResult(code, msg);
    }
}
