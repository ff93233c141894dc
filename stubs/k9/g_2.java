// Stand-in for ExoPlayer's Id3Decoder.FramePredicate: which frames to decode.
package k9;

public interface g_2 {
    boolean a(int majorVersion, int id0, int id1, int id2, int id3);
}
