/*
 * Opens the system content picker for a MIME type and remembers one pending callback; deliver
 * later hands the chosen results to it once. Only one request is held at a time, so calling d
 * again replaces the earlier callback.
 */
package media;

import android.app.Activity;
import android.content.Intent;

import com.chat.base.glide.ChooseMimeType;
import com.chat.base.glide.ChooseResult;

import java.util.ArrayList;

import app.util.ActivityCallback;

// Stand-in for the media picker library: d opens the picker and keeps the request until the
// picker's screen hands back the chosen files through deliver.
public class MediaPicker {
    public static final int REQUEST_PICK = 2001;
    /**
     * A shared instance, so the picker's screen and the requester meet through the same pending
     * field.
     */
    public static final MediaPicker chooser = new MediaPicker();

    public ActivityCallback pending;

    public void d(Activity activity, int maxCount, boolean showCamera, ChooseMimeType mimeType, boolean crop,
                  long maxVideoDuration, ActivityCallback callback) {
        pending = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType.mimeType);
        // The picker allows multiple selection only when more than one item may be chosen.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /** The picker's screen is done: the chosen files go to the request that opened it, once. */
    public void deliver(ArrayList<ChooseResult> chosen) {
        // Clearing the field before the call means that a second deliver, or one made from inside
        // the callback, finds nothing pending.
        ActivityCallback callback = pending;
        pending = null;
        if (callback != null) {
            callback.d(chosen);
        }
    }
}
