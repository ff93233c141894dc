package media.extractor;

/**
 * What an extractor hands its output so that the player can seek in the stream.
 */
public interface SeekMap {
}
