package host;

/**
 * The screen a page belongs to.
 */
public interface PageOwner {
}
