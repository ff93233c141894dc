package datasource;

/**
 * A source of media bytes.
 */
public interface Source {
}
