/*
 * Adds a callback for chosen pictures and videos to the upload listener, so one object receives
 * both.
 */
package choice;

import com.chat.base.glide.ChooseResult;

import java.util.ArrayList;

import attachment.AttachmentUploadListener;

/**
 * Pictures and videos chosen to send or upload; an upload's outcome comes back to the same
 * listener.
 */
public interface ChoiceListener extends AttachmentUploadListener {
    void onImagesChosen(ArrayList<ChooseResult> list);
}
