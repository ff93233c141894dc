/*
 * Shows a file message as a text view with the file's name. Tapping it opens FileDetailActivity
 * with the file's url and name as extras.
 */
package chat.message;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.R;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.uikit.chat.FileDetailActivity;
import com.xinbida.wukongim.msgmodel.WKFileContent;

/** The file row: the file's name; a tap opens the file screen, which downloads it. */
public class FileMessageProvider extends BaseMessageProvider {
    @Override
    public int d() {
        return 8;
    }

    @Override
    public View createItemView(LinearLayout parentLayout, WKChatIteMsgFromType msgType) {
        // The id lets bindData find this text view under the whole row.
        TextView textView = new TextView(getContext());
        textView.setId(R.id.contentTv);
        return textView;
    }

    @Override
    public void bindData(int position, View view, MessageSpanBuilder messageItem, WKChatIteMsgFromType fromType) {
        // The message content must be a WKFileContent, or the cast throws.
        WKFileContent file = (WKFileContent) messageItem.msg.baseContentMsgModel;
        TextView name = view.findViewById(R.id.contentTv);
        name.setText(file.name);
        // The url and name put into the extras come from the file captured in this bind.
        name.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), FileDetailActivity.class)
                .putExtra("url", file.url).putExtra("name", file.name)));
    }
}
