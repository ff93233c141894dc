/*
 * Supplies a ScrollOffsetProvider for ChatActivity in two modes chosen by kind. Mode 0 subtracts
 * the activity's bottomOffset from the given offset and names recyclerView as the list. Any other
 * kind subtracts the gap between bottomView's top and followScrollView's bottom and names
 * recyclerViewLayout.
 */
package app.chat.ui3;

import android.view.View;

import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;

import scroll.ScrollOffsetProvider;

public final class ChatScrollOffset implements ScrollOffsetProvider {
    /**
     * 0 selects the bottomOffset mode in both methods; every other value selects the view-gap
     * mode.
     */
    public final int kind;
    public final ChatActivity activity;

    public ChatScrollOffset(ChatActivity chatActivity, int kind) {
        this.kind = kind;
        this.activity = chatActivity;
    }

    @Override // scroll.ScrollOffsetProvider
    public final int computeOffset(int offset) {
        switch (this.kind) {
            case 0:
                // Example: offset 500 with bottomOffset 120 gives 380.
                return offset - this.activity.bottomOffset;
            default:
                View bottomView = this.activity.findViewById(R.id.bottomView);
                View followView = this.activity.findViewById(R.id.followScrollView);
                // If either view is missing, the result is 0 rather than offset.
                if (bottomView == null || followView == null) {
                    return 0;
                }
                // Example: offset 500, bottomView top 900, followScrollView bottom 600 gives 500 -
                // 300 = 200.
                return offset - (bottomView.getTop() - followView.getBottom());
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
