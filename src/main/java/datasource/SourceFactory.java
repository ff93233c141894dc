/*
 * Factory contract: each createSource call supplies the source that one load reads from.
 */
package datasource;

/**
 * Makes a new source for each load.
 */
public interface SourceFactory {
    Source createSource();
}
