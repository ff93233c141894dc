package media;

import android.app.Activity;
import android.content.Intent;

import com.chat.base.glide.ChooseMimeType;

import callback.ImagePickCallback;

// Opens the system picker for media; the callback waits for the activity result.
public class MediaPicker {
    public static final int REQUEST_PICK = 2001;
    public static final MediaPicker chooser = new MediaPicker();

    public ImagePickCallback pending;

    public void d(Activity activity, int maxCount, boolean showCamera, ChooseMimeType mimeType, boolean crop,
                  long maxVideoDuration, ImagePickCallback callback) {
        pending = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType.mimeType);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, REQUEST_PICK);
    }
}
