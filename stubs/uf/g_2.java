// Stand-in for kotlin-reflect's Annotations.
package uf;

/**
 * Empty here, unlike kotlin-reflect's Annotations, which can be iterated and searched by name.
 */
public interface g_2 {
}
