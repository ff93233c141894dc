// Stand-in for kotlin-reflect's SimpleTypeMarker.
package vg;

public interface c_2 extends d_2 {
}
