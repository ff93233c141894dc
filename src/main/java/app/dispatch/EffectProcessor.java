package app.dispatch;

import dualprocessing.DualGlProcessor;

/**
 * The dual-stream effect processor as TaskRunnable names it; effect.EffectProcessor is this type.
 */
public class EffectProcessor extends DualGlProcessor {
}
