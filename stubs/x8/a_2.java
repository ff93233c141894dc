// Stand-in for ExoPlayer's JPEG extractor (parser not rebuilt).
package x8;

public final class a_2 extends com.google.android.exoplayer2.extractor.ContainerExtractor {
}
