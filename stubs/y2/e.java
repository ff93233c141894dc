// Stand-in for ExoPlayer's placeholder extractor output: it stands in until a real output is set.
package y2;

import media.extractor.ExtractorOutput;
import media.extractor.SeekMap;
import media.extractor.TrackOutput;

public final class e implements ExtractorOutput {
    public final int kind;

    public e(int kind) {
        this.kind = kind;
    }

    @Override
    public void endTracks() {
    }

    @Override
    public void setSeekMap(SeekMap seekMap) {
    }

    @Override
    public TrackOutput track(int id, int type) {
        throw new UnsupportedOperationException();
    }
}
