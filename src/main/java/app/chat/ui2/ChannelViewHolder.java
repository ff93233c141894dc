/*
 * Row view holder that finds the row's avatar by tag once, when the holder is made.
 */
package app.chat.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.ui.components.AvatarView;

/**
 * A row of ChannelAvatarAdapter: the avatar is the child tagged "avatar".
 */
public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public final AvatarView avatar;

    public ChannelViewHolder(View itemView) {
        super(itemView);
        // Searches the row and all its children. The result is null if no view has the tag
        // "avatar", and it must be an AvatarView or the assignment throws.
        this.avatar = itemView.findViewWithTag("avatar");
    }
}
