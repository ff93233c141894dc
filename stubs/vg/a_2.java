// Stand-in for kotlin-reflect's CapturedTypeMarker.
package vg;

public interface a_2 extends c_2 {
}
