// Stand-in for ExoPlayer's AC4 extractor (parser not rebuilt).
package c9;

/**
 * Unlike ExoPlayer's extractors, this one parses nothing; all its behaviour comes from
 * ContainerExtractor.
 */
public final class c_2 extends com.google.android.exoplayer2.extractor.ContainerExtractor {
}
