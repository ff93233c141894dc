/*
 * Looks classes up without running their static initialisers; only ClassNotFoundException becomes
 * null, and other loading errors still propagate.
 */
package extractor;

/**
 * Finds classes by binary name in a class loader.
 */
public final class ClassLookup {
    public final ClassLoader classLoader;

    public ClassLookup(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    /** The class, or null when the loader has none of that name. */
    public Class<?> find(String binaryName) {
        try {
            // Passing false delays initialisation until the class is first used.
            return Class.forName(binaryName, false, classLoader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
