/*
 * Keeps one Matrix for the user's zoom and pan and pushes it into the ImageView, which the
 * constructor switches to matrix scaling so that setImageMatrix takes effect.
 */
package photoview;

import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * Zooms an image view: scaleMatrix holds the user's zoom and pan, applyMatrix shows it.
 */
public class ZoomAttacher {
    public final ImageView imageView;
    public final Matrix scaleMatrix = new Matrix();
    public float maxScale = 3.0f;

    public ZoomAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    /** The current zoom factor. */
    public float getScale() {
        float[] values = new float[9];
        scaleMatrix.getValues(values);
        // Length of the transformed x axis, so rotation does not change it: scale 2 rotated by 90°
        // gives MSCALE_X 0 and MSKEW_Y 2, and the result is still 2.
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public void applyMatrix() {
        imageView.setImageMatrix(scaleMatrix);
    }
}
