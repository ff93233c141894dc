// Stand-in for ExoPlayer's AVI extractor (parser not rebuilt).
package u8;

public final class b_2 extends com.google.android.exoplayer2.extractor.ContainerExtractor {
}
