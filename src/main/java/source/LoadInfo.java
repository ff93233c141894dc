package source;

/**
 * Where and how long a media load ran.
 */
public class LoadInfo {
}
