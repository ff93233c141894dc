// Stand-in for ExoPlayer's MPEG-PS extractor (parser not rebuilt).
package c9;

/**
 * Unlike ExoPlayer's extractors, this one parses nothing; all its behaviour comes from
 * ContainerExtractor.
 */
public final class z_2 extends com.google.android.exoplayer2.extractor.ContainerExtractor {
}
