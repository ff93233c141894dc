package upload;

import attachment.AttachmentUploadListener;

import callback.ActionListener;

import com.chat.base.net.entity.UploadUrlEntity;

/**
 * Once an upload URL arrives, uploads the file to it. fileName serves as both the local path and
 * the value passed through as indentation, with order -1. On failure the error code is dropped and
 * only msg is forwarded.
 */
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
        UploadUrlEntity fileUrl = (UploadUrlEntity) obj;
        String url = fileUrl.url;
            String str = fileUrl.data.fileUrl;
            int i2 = -1;
            AttachmentUploadListener appendCallback = callback;
            UploadModel uploadModel = owner;
            String str2 = url;
            String path = fileName;
            String path2 = path;
            UploadModel.uploadFile(uploadModel, str2, path2, path, str, i2, appendCallback);
    }

    @Override
    public final void onFailure(int i, String msg) {
        callback.onError(msg);
    }
}
