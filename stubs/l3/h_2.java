// Stand-in for Glide's Options: the options a decode or encode runs with.
package l3;

/**
 * Holds no values, unlike Glide's Options, which maps each option to its value.
 */
public final class h_2 {
}
