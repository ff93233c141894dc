package effect;

/** The GL processor of the dual-stream effect pipeline. */
public class EffectProcessor extends app.dispatch.EffectProcessor {
}
