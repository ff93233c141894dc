// Stand-in for ExoPlayer's extension loader: builds an optional extractor through a supplied constructor.
package w7;

import java.lang.reflect.Constructor;

import media.extractor.Extractor;

public final class b_2 {
    /** Gives the extension extractor's constructor, or null when the extension is absent. */
    public interface Supplier {
        Constructor<? extends Extractor> get() throws Exception;
    }

    private final Supplier supplier;
    private boolean loaded;
    private Constructor<? extends Extractor> constructor;

    public b_2(Supplier supplier) {
        this.supplier = supplier;
    }

    /** Returns a new extension extractor built with args, or null when there is none. */
    public Extractor h(Object... args) {
        Constructor<? extends Extractor> constructor;
        synchronized (this) {
            if (!loaded) {
                loaded = true;
                try {
                    this.constructor = supplier.get();
                } catch (ClassNotFoundException e) {
                    this.constructor = null;
                } catch (Exception e) {
                    throw new IllegalStateException("extension constructor failed", e);
                }
            }
            constructor = this.constructor;
        }
        if (constructor == null) {
            return null;
        }
        try {
            return constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("extension extractor failed", e);
        }
    }
}
