// Stand-in for kotlin-reflect's KotlinTypeMarker.
package vg;

public interface b_2 {
}
