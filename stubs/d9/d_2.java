// Stand-in for ExoPlayer's WAV extractor (parser not rebuilt).
package d9;

public final class d_2 extends com.google.android.exoplayer2.extractor.ContainerExtractor {
    public int c;
    public long d;
    public int f;
    public long g;
}
