package chatview;

/**
 * The chat screen as its helpers see it.
 */
public interface ChatContext {
}
