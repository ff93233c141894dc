/*
 * Holds a camera's quirk objects in its own copy of the given list, and finds one by class.
 */
package camera;

import java.util.ArrayList;
import java.util.List;

/**
 * The quirks a camera device has; get finds one by its class.
 */
public class CameraQuirks {
    public final List<Object> quirks;

    public CameraQuirks(List<?> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    /** The first quirk of the class, or null when the device does not have it. */
    public <T> T get(Class<T> quirkClass) {
        for (Object quirk : quirks) {
            // The class must match exactly, so an instance of a subclass of quirkClass is not
            // returned.
            if (quirk.getClass() == quirkClass) {
                return quirkClass.cast(quirk);
            }
        }
        return null;
    }
}
