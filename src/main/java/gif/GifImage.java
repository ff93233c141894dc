/*
 * The constructor wraps the frame loader in a new State, which stores it as an Object, so readers
 * must cast it back to GifFrames.
 */
package gif;

/**
 * A loaded GIF; its state's frame loader (a GifFrames) holds the decoder of the file's bytes.
 */
public class GifImage {
    public final State state;

    public GifImage(GifFrames frames) {
        state = new State(frames);
    }

    public static final class State {
        public final Object frameLoader;

        public State(Object frameLoader) {
            this.frameLoader = frameLoader;
        }
    }
}
