package recorder;

/**
 * What the record button reports to: the holder that shows the recording UI and finishes or
 * cancels the recording.
 */
public interface RecordListener {
}
