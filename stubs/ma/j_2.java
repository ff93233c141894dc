// Stand-in for ExoPlayer's DataSource.Factory.
package ma;

public interface j_2 {
    k_2 G();
}
