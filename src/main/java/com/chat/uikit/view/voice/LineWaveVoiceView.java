/*
 * Keeps the most recent levels in a deque of at most MAX_LINES entries. start clears it and turns
 * recording on, setVolume appends while running and drops the oldest past the limit, and stop
 * turns off, clears the levels and empties the text. onDraw spaces the lines evenly across the
 * width, oldest on the left, each centred on the middle height, and draws the text centred over
 * them.
 */
package com.chat.uikit.view.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayDeque;

/**
 * Draws the recording's recent levels as vertical lines with the elapsed time in the middle.
 */
public class LineWaveVoiceView extends View {
    /**
     * Also sets the spacing: the width is split into MAX_LINES + 1 steps, so the lines never touch
     * either edge.
     */
    private static final int MAX_LINES = 20;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Levels are kept exactly as given; with no clamping, 150 draws a half-height of 1.5 times
     * centerY, past the view.
     */
    private final ArrayDeque<Integer> levels = new ArrayDeque<>();
    private String text = "";
    private boolean running;

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(4f);
        textPaint.setTextSize(36f);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void start() {
        levels.clear();
        running = true;
        invalidate();
    }

    /** Adds a level from 0 to 100; ignored when the wave is stopped. */
    public void setVolume(int level) {
        if (!running) {
            return;
        }
        levels.addLast(level);
        if (levels.size() > MAX_LINES) {
            // With 20 levels held, adding a 21st removes the oldest, so the newest 20 remain.
            levels.removeFirst();
        }
        invalidate();
    }

    public void stop() {
        running = false;
        levels.clear();
        text = "";
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // For example, a width of 210 gives a step of 10, so lines sit at x = 10, 20, up to 200.
        float step = getWidth() / (float) (MAX_LINES + 1);
        int index = 0;
        for (int level : levels) {
            // The half-height is the level's percentage of centerY, at least 2 px: with height
            // 100, level 50 spans y 25 to 75, and level 0 still draws a 4 px line.
            float half = Math.max(2f, centerY * level / 100f);
            float x = step * (++index);
            canvas.drawLine(x, centerY - half, x, centerY + half, linePaint);
        }
        // ascent is negative, so subtracting half of ascent plus descent centres the glyphs
        // vertically on centerY instead of sitting them on it.
        canvas.drawText(text, getWidth() / 2f, centerY - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
