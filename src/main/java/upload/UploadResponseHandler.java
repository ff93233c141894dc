/*
 * Carries one upload's path, indentation, type and listener until the API answers the upload-URL
 * request, then hands everything to UploadModel.uploadFile.
 */
package upload;

import com.chat.base.net.entity.UploadUrlEntity;

import listener.ActionListener;

/**
 * Receives the upload URL that requestUpload asked for and uploads the file there; a refused
 * request reaches the listener's onError.
 */
public final class UploadResponseHandler implements ActionListener {
    public final UploadModel owner;
    public final String path;
    public final Object indentation;
    public final int type;
    public final UploadListener listener;

    public UploadResponseHandler(UploadModel owner, String path, Object indentation, int type, UploadListener listener) {
        this.owner = owner;
        this.path = path;
        this.indentation = indentation;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        UploadUrlEntity entity = (UploadUrlEntity) result;
        // A response without data gives a null fileUrl, which uploadFile receives as it is.
        String fileUrl = entity.data == null ? null : entity.data.fileUrl;
        // entity.url is where the bytes are sent. fileUrl is passed separately, next to it.
        UploadModel.uploadFile(owner, entity.url, path, indentation, fileUrl, type, listener);
    }

    @Override
    public void onFailure(int code, String msg) {
        // With no listener, a refused request is dropped. Even with a listener, the failure code
        // is not passed on, only the message.
        if (listener != null) {
            listener.onError(msg);
        }
    }
}
