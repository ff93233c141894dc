package app.chat.ui3;

import android.view.View;

import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;

import scroll.ScrollOffsetProvider;

/**
 * kind 0 subtracts the activity's bottomOffset and reports the main list; any other kind subtracts
 * the gap between bottomView's top and followScrollView's bottom.
 */
public final class ChatScrollOffset implements ScrollOffsetProvider {
    public final int kind;
    public final ChatActivity activity;

    public ChatScrollOffset(ChatActivity chatActivity, int i) {
        this.kind = i;
        this.activity = chatActivity;
    }

    @Override // scroll.ScrollOffsetProvider
    public final int computeOffset(int i) {
        switch (this.kind) {
            case 0:
                return i - this.activity.bottomOffset;
            default:
                int i2 = R.id.bottomView;
                ChatActivity chatActivity = this.activity;
                View findViewById = chatActivity.findViewById(i2);
                View findViewById2 = chatActivity.findViewById(R.id.followScrollView);
                // If either view is missing, the result is 0 rather than i.
                if (findViewById == null || findViewById2 == null) {
                    return 0;
                }
                // Example: i 500, bottomView top 900, followScrollView bottom 600 gives 500 - 300
                // = 200.
                return i - (findViewById.getTop() - findViewById2.getBottom());
        }
    }

    @Override // scroll.ScrollOffsetProvider
    public final int getListViewId() {
        switch (this.kind) {
            case 0:
                return R.id.recyclerView;
            default:
                return R.id.recyclerViewLayout;
        }
    }
}
