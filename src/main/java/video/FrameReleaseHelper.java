/*
 * Holds two nanosecond values, the display refresh period and a release offset, as public fields.
 */
package video;

/**
 * Times video frame releases to the display's refresh period.
 */
public class FrameReleaseHelper {
    public long refreshPeriodNs;
    public long releaseOffsetNs;
}
