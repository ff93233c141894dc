// Stand-in for kotlin-reflect's TypeArgumentListMarker.
package vg;

public interface e {
}
