// Stand-in for Hamcrest's SelfDescribing.
package ih;

public interface d_2 {
    void describeTo(b_2 description);
}
