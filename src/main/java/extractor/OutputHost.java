/*
 * Maps a track id and type to the SampleOutput that receives that track.
 */
package extractor;

/**
 * Where an extractor's tracks go: track gives the output for a track id and type.
 */
public interface OutputHost {
    SampleOutput track(int id, int type);
}
