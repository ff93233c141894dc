// Stand-in for ExoPlayer's AMR extractor (parser not rebuilt).
package t8;

public final class a_2 extends com.google.android.exoplayer2.extractor.ContainerExtractor {
}
