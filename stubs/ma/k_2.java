// Stand-in for ExoPlayer's DataSource: a reader of a stream's bytes.
package ma;

public interface k_2 extends h_2 {
}
