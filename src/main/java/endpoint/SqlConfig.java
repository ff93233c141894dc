/*
 * Holds one asset folder name, fixed at construction.
 */
package endpoint;

/**
 * Names the asset folder holding a module's database scripts.
 */
public final class SqlConfig {
    public final String folder;

    public SqlConfig(String folder) {
        this.folder = folder;
    }
}
