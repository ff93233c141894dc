// Stand-in for a shrunk request monitor: b holds the requests still running.
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class a0_2 {
    public final List<Object> b = new CopyOnWriteArrayList<>();
}
