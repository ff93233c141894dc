/*
 * Records one queued move for SlideFadeItemAnimator: the holder and its start and end positions.
 */
package app.chat.ui3;

import androidx.recyclerview.widget.RecyclerView;

public final class MoveInfo {
    public RecyclerView.ViewHolder holder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;

    public MoveInfo() {
    }
}
