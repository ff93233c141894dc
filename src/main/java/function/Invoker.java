/*
 * Returns the computed value as an Object, which callers cast.
 */
package function;

/** A computation run when its value is first wanted. */
public interface Invoker {
    Object invoke();
}
