/*
 * A TextView styled as a round avatar. The constructor sets a centred white label on an oval
 * background, setSize turns a dp size into pixels for the view and its text, and showAvatar stores
 * the channel and writes its initial.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xinbida.wukongim.entity.WKChannel;

/**
 * A round avatar. Without an image loader it shows the first letter of the channel's name (its id
 * when it has no name) on a solid circle.
 */
public class AvatarView extends TextView {
    public WKChannel channel;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFF1E88E5);
        setBackground(circle);
    }

    /** Sets width and height to the size in dp. */
    public void setSize(float dp) {
        // Pixels are dp times density, truncated: 40 dp at density 2.75 gives 110 px. Existing
        // layout params are reused; otherwise new ones are made.
        int px = (int) (dp * getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(px, px);
        }
        params.width = px;
        params.height = px;
        setLayoutParams(params);
        // setTextSize(float) takes sp, so a size of 40 dp gives 16 sp text.
        setTextSize(dp / 2.5f);
    }

    /**
     * Shows the channel. isCache tells whether a cached image may be used; there is no image here.
     */
    public void showAvatar(WKChannel channel, boolean isCache) {
        this.channel = channel;
        String name = TextUtils.isEmpty(channel.channelName) ? channel.channelID : channel.channelName;
        // When the name and the id are both empty the label is empty. Otherwise it shows only the
        // first char, uppercased: "alice" shows A.
        setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase());
    }
}
