// Stand-in for Hamcrest's Description: what a self-describing object writes into.
package ih;

public interface b_2 {
}
