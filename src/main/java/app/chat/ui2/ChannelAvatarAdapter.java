/*
 * Feeds a list of WKChannel objects to a RecyclerView, one avatar per row. onCreateViewHolder
 * wraps a new AvatarView in a LinearLayout with a margin of 5 on each side, and onBindViewHolder
 * sizes that avatar to 40 and shows the channel at the row's position.
 */
package app.chat.ui2;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.ui.components.AvatarView;
import com.xinbida.wukongim.entity.WKChannel;

import java.util.ArrayList;

import app.chat.ui.ListUtils;

public final class ChannelAvatarAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list itself, not a copy, so its size and contents are read live on
     * every count and bind.
     */
    public final ArrayList channels;

    public ChannelAvatarAdapter(ChatViewModel vm, ArrayList channelList) {
        this.channels = channelList;
    }

    @Override
    public int getItemCount() {
        return this.channels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ChannelViewHolder) holder).avatar.setSize(40.0f);
        // The cast is unchecked, so the list must hold only WKChannel items or binding throws
        // ClassCastException.
        WKChannel channel = (WKChannel) this.channels.get(position);
        ((ChannelViewHolder) holder).avatar.showAvatar(channel, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        AvatarView avatarView = new AvatarView(parent.getContext());
        avatarView.setTag("avatar");
        layout.addView(avatarView, ListUtils.createLinearParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 5, 5, 5, 5));
        return new ChannelViewHolder(layout);
    }
}
