package app.dispatch;

/** The GL processor of the single-camera effect pipeline. */
public class ToggleTask extends GlProcessor {
}
