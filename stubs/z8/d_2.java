// Stand-in for ExoPlayer's MP3 extractor (parser not rebuilt).
package z8;

public final class d_2 extends com.google.android.exoplayer2.extractor.ContainerExtractor {
}
