/*
 * Process-wide singleton created at class load; every caller of getInstance shares the same levels
 * object.
 */
package recorder;

/**
 * The amplitude levels of the recording in progress, one per tick, read when the voice message's
 * waveform is built.
 */
public final class AmplitudeStore {
    private static final AmplitudeStore INSTANCE = new AmplitudeStore();

    public final kotlin.collections.k_2<Integer> levels = new kotlin.collections.k_2<>();

    public static AmplitudeStore getInstance() {
        return INSTANCE;
    }
}
