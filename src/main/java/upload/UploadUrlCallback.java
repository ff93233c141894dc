/*
 * Turns the upload-URL response into an upload. On success, the returned url becomes the save path
 * and data.fileUrl becomes the file URL, with fileName used as both local path and indentation and
 * order -1. On failure only the message reaches the listener's onError.
 */
package upload;

import attachment.AttachmentUploadListener;

import callback.ActionListener;

import com.chat.base.net.entity.UploadUrlEntity;

public final class UploadUrlCallback implements ActionListener {
    public final UploadModel owner;
    public final String fileName;
    public final AttachmentUploadListener callback;

    public UploadUrlCallback(UploadModel owner, String fileName, AttachmentUploadListener callback) {
        this.owner = owner;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        UploadUrlEntity entity = (UploadUrlEntity) obj;
        // Passing callback as an UploadListener requires AttachmentUploadListener to be one.
        UploadModel.uploadFile(owner, entity.url, fileName, fileName, entity.data.fileUrl, -1, callback);
    }

    @Override
    public final void onFailure(int code, String msg) {
        callback.onError(msg);
    }
}
