/*
 * Declares a single no-argument get that returns an object.
 */
package cache;

public interface Supplier {
    Object get();
}
