/*
 * Receives an extractor's tracks by id and type, its seek map and the end-of-tracks signal.
 */
package media.extractor;

public interface ExtractorOutput {
    y2.e PLACEHOLDER_OUTPUT = new y2.e(22);

    void endTracks();

    void setSeekMap(SeekMap seekMap);

    TrackOutput track(int id, int type);
}
