// Stand-in for ExoPlayer's MP4 extractor (parser not rebuilt).
package a9;

public final class r extends com.google.android.exoplayer2.extractor.ContainerExtractor {
}
