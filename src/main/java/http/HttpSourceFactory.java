/*
 * Each createSource call builds a fresh HttpSource stamped with this factory's kind, so all
 * sources from one factory share that number.
 */
package http;

import datasource.Source;
import datasource.SourceFactory;

/**
 * Makes HTTP sources of its kind.
 */
public final class HttpSourceFactory implements SourceFactory {
    public final int kind;

    public HttpSourceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Source createSource() {
        return new HttpSource(kind);
    }
}
