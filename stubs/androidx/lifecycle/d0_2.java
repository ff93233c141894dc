// Stand-in for androidx.lifecycle's MediatorLiveData sources: f adds a source, i removes it.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

import androidx.camera.core.impl.v0_2;

public class d0_2 {
    public final List<v0_2> sources = new ArrayList<>();

    public void f(v0_2 source) {
        // A repeated source is kept once without complaint; MediatorLiveData throws when the
        // observer differs.
        if (!sources.contains(source)) {
            sources.add(source);
        }
    }

    public void i(v0_2 source) {
        sources.remove(source);
    }
}
