// Stand-in for ExoPlayer's FLAC extractor (parser not rebuilt).
package v8;

public final class a_2 extends com.google.android.exoplayer2.extractor.ContainerExtractor {
}
