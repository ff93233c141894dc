// Stand-in for CameraX's Config: an option is a key named by its id.
package androidx.camera.core.impl;

public interface Config {
    final class Option {
        public final String a;

        public Option(String id) {
            this.a = id;
        }
    }
}
