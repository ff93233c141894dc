// Stand-in for a library position value: a is its offset.
package va;

public class h_2 {
    public final long a;

    public h_2(long position) {
        this.a = position;
    }
}
