/*
 * Connects the IM library's attachment hook to the app's upload model. It takes the local file of
 * image, video, voice or GIF content, uploads it through UploadModelHolder's model, and writes the
 * returned URL into the content before reporting back.
 */
package upload;

import com.chat.base.msg.model.WKGifContent;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.interfaces.IUploadAttacResultListener;
import com.xinbida.wukongim.interfaces.IUploadAttachmentListener;
import com.xinbida.wukongim.msgmodel.WKImageContent;
import com.xinbida.wukongim.msgmodel.WKMessageContent;
import com.xinbida.wukongim.msgmodel.WKVideoContent;
import com.xinbida.wukongim.msgmodel.WKVoiceContent;

/**
 * Uploads a chat message's attachment for the IM library: the local file goes to
 * /channelType/channelID/ under the "chat" type; the stored path is set as the content's url and the
 * outcome is reported to the library.
 */
public final class MsgAttachmentUploader implements IUploadAttachmentListener {
    @Override
    public void onUploadAttachmentListener(WKMsg msg, IUploadAttacResultListener listener) {
        WKMessageContent content = msg.baseContentMsgModel;
        // The chain tests the four media types in this order. Any other content yields null.
        String path = content instanceof WKImageContent ? ((WKImageContent) content).localPath
                : content instanceof WKVideoContent ? ((WKVideoContent) content).localPath
                : content instanceof WKVoiceContent ? ((WKVoiceContent) content).localPath
                : content instanceof WKGifContent ? ((WKGifContent) content).localPath : null;
        if (path == null) {
            // Content without a local file is reported as failed at once, so the library gets an
            // answer in every case.
            listener.onUploadResult(false, content);
            return;
        }
        // The remote path is built from the message's channel ID and type together with the local
        // file path.
        String remote = UploadModel.buildRemotePath(msg.channelID, msg.channelType, path, "");
        UploadModelHolder.instance.requestUpload(remote, path, "chat", -1, null, new UploadListener() {
            @Override
            public void onUploaded(String url) {
                // The URL is set on the same content object the library passed in, before success
                // is reported, so the message is sent carrying it.
                content.url = url;
                listener.onUploadResult(true, content);
            }

            @Override
            public void onError(String msg) {
                // On error the content is reported unchanged, with its url left as it was.
                listener.onUploadResult(false, content);
            }
        });
    }
}
