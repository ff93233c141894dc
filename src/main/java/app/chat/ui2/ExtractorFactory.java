/*
 * Looks up an extension extractor class by name at call time, so this code compiles and loads
 * without the extension present. asSubclass makes a class that is not an Extractor fail with
 * ClassCastException.
 */
package app.chat.ui2;

import java.lang.reflect.Constructor;

import media.extractor.Extractor;

/**
 * Supplies the constructor of an optional extension extractor: kind 1 the FLAC extension (built
 * with an int of flags), kind 2 the MIDI extension (no arguments). Without the extension on the
 * class path, the lookup throws ClassNotFoundException and the loader gives no extractor.
 */
public final class ExtractorFactory implements w7.b_2.Supplier {
    public final int kind;

    public ExtractorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Constructor<? extends Extractor> get() throws Exception {
        if (kind == 1) {
            return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                    .asSubclass(Extractor.class).getConstructor(int.class);
        }
        // Every kind other than 1, not only 2, lands here and yields the no-argument constructor.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                .asSubclass(Extractor.class).getConstructor();
    }
}
