// Stand-in for kotlin-reflect's TypeConstructorMarker.
package vg;

public interface g_2 {
}
