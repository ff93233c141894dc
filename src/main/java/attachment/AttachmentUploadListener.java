package attachment;

import upload.UploadListener;

/**
 * The upload listener of an attachment (a sticker or a file sent in chat).
 */
public interface AttachmentUploadListener extends UploadListener {
}
