// Stand-in for the IM library's attachment upload result listener.
package com.xinbida.wukongim.interfaces;

import com.xinbida.wukongim.msgmodel.WKMessageContent;

public interface IUploadAttacResultListener {
    void onUploadResult(boolean success, WKMessageContent content);
}
