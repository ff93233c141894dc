/*
 * Creates a threaded codec adapter from a config, and reports setup failure as IOException.
 */
package codec;

import java.io.IOException;

/**
 * Creates and configures a codec adapter for a configuration.
 */
public interface AdapterFactory {
    ThreadedCodecAdapter createAdapter(CodecConfig configuration) throws IOException;
}
