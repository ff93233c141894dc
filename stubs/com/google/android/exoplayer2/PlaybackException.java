// Stand-in for ExoPlayer's PlaybackException.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
    /**
     * ExoPlayer's class also has timestampMs, which this stub lacks.
     */
    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
