package dualprocessing;

import app.dispatch.GlProcessor;

/** The GL processor that blends two camera streams into one output. */
public class DualGlProcessor extends GlProcessor {
}
