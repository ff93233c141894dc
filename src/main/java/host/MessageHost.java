package host;

/** The screen that shows chat messages; the message spans are built for it. */
public interface MessageHost {
}
