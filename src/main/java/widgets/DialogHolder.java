/*
 * An empty class that exposes one shared instance, created when the class loads.
 */
package widgets;

/** The shared dialog helper. */
public final class DialogHolder {
    public static final DialogHolder instance = new DialogHolder();
}
