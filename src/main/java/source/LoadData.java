/*
 * Mutable holder of one integer kind, zero until set.
 */
package source;

/**
 * What a media load fetched; type is the kind of data.
 */
public class LoadData {
    public int type;
}
