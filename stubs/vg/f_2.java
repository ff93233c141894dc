// Stand-in for kotlin-reflect's TypeArgumentMarker.
package vg;

public interface f_2 {
}
