/*
 * A value object that carries only the kind number its factory gave it.
 */
package http;

import datasource.Source;

/**
 * A source that reads over HTTP; kind tells which factory configuration made it.
 */
public final class HttpSource implements Source {
    public final int kind;

    public HttpSource(int kind) {
        this.kind = kind;
    }
}
