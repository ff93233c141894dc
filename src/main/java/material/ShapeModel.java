/*
 * Builds a ShapeModel by reading the radius attribute from two styles in turn into one Builder, so
 * the second style's value replaces the first's; build then takes a snapshot of the result.
 */
package material;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * A shape's corner radius, read from a shape appearance style and its overlay (the overlay wins).
 */
public class ShapeModel {
    public final float cornerSize;

    public ShapeModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }

    public static Builder builder(Context context, int shapeAppearanceResId, int overlayResId) {
        Builder builder = new Builder();
        builder.read(context, shapeAppearanceResId);
        builder.read(context, overlayResId);
        return builder;
    }

    public static final class Builder {
        public float cornerSize;

        /**
         * Style 0 means none and is skipped. A style without a radius keeps the value read before
         * it, so 8 from the appearance stays when the overlay sets nothing, and 4 from the overlay
         * replaces it.
         */
        void read(Context context, int styleResId) {
            if (styleResId == 0) {
                return;
            }
            TypedArray a = context.obtainStyledAttributes(styleResId, new int[]{android.R.attr.radius});
            cornerSize = a.getDimension(0, cornerSize);
            a.recycle();
        }

        public ShapeModel build() {
            return new ShapeModel(cornerSize);
        }
    }
}
