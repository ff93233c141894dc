// Stand-in for an ExoPlayer data source factory's parts: the upstream b, the setting c and the helper d.
package a9;

public class h_2 {
    public final Object b;
    public final Object c;
    public final Object d;

    public h_2(Object b, Object c, Object d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
