// Stand-in for ExoPlayer's FLV extractor (parser not rebuilt).
package w8;

public final class b_2 extends com.google.android.exoplayer2.extractor.ContainerExtractor {
}
