// Stand-in for ExoPlayer's Matroska extractor (parser not rebuilt).
package y8;

public final class d_2 extends com.google.android.exoplayer2.extractor.ContainerExtractor {
    public final int flags;

    public d_2(int flags) {
        this.flags = flags;
    }
}
