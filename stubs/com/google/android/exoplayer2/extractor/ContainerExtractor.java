// Stand-in for ExoPlayer's container extractors, whose parsers are not rebuilt: keeps its output, recognises no stream.
package com.google.android.exoplayer2.extractor;

import media.extractor.Extractor;
import media.extractor.ExtractorInput;
import media.extractor.ExtractorOutput;
import media.extractor.PositionHolder;

public abstract class ContainerExtractor implements Extractor {
    public ExtractorOutput output;

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    /** Returns -1: the stand-in reads nothing, so the input is at its end for it. */
    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) {
        // Unlike ExoPlayer's extractors, every read reports end of input (-1) and sniff never
        // matches.
        return -1;
    }

    @Override
    public void release() {
    }

    @Override
    public void seek(long position, long timeUs) {
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        return false;
    }
}
