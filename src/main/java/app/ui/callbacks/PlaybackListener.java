package app.ui.callbacks;

/** A playback listener that ClickCallback's events reach. */
public interface PlaybackListener extends playback.PlaybackListener {
}
