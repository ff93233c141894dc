/*
 * A plain mutable record with no logic; the two coordinate pairs are the start and end positions
 * the change runs between.
 */
package app.chat.ui3;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One queued change: the old holder fades out and the new one fades in where the old was drawn.
 */
public final class ChangeInfo {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
