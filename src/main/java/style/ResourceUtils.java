/*
 * Static helper that reads a colour list from styled attributes, preferring a referenced colour
 * resource over the TypedArray's own conversion.
 */
package style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/**
 * Reads styled attribute values.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The colour list at the index: from its colour resource when it names one, else its value. */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resId = attributes.getResourceId(index, 0);
            // A resource id of 0 means the attribute holds a literal colour, not a reference, so
            // it goes straight to the fallback.
            if (resId != 0) {
                ColorStateList list = context.getColorStateList(resId);
                if (list != null) {
                    return list;
                }
            }
        }
        return attributes.getColorStateList(index);
    }
}
