// Stand-in for kotlin-reflect's RigidTypeMarker: a type that is not flexible, with its arguments.
package vg;

public interface d_2 extends b_2, e {
}
