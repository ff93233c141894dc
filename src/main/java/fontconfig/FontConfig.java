/*
 * The loader is held as an Object and fixed at construction.
 */
package fontconfig;

/**
 * A found emoji font provider and the loader that reads its font.
 */
public final class FontConfig {
    public final Object loader;

    public FontConfig(Object loader) {
        this.loader = loader;
    }
}
