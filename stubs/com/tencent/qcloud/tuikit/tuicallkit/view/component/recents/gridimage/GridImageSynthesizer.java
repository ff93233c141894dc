// Stand-in for the call kit's grid avatar synthesizer: builds grid bitmaps and caches them by key.
package com.tencent.qcloud.tuikit.tuicallkit.view.component.recents.gridimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridImageSynthesizer {
    public final Map<String, Bitmap> cache = new HashMap<>();

    /** The images of one grid and its size in pixels. */
    public static class GridImageData {
        public final List<Bitmap> images;
        public final int size;

        public GridImageData(List<Bitmap> images, int size) {
            this.images = images;
            this.size = size;
        }
    }

    /** Keeps a finished grid bitmap under its key. */
    public static void a(GridImageSynthesizer synthesizer, String key, Bitmap bitmap) {
        synchronized (synthesizer.cache) {
            synthesizer.cache.put(key, bitmap);
        }
    }

    /** Draws the images into a square grid and keeps the result under the key. */
    public static void b(String key, GridImageSynthesizer synthesizer, GridImageData data) {
        int count = data.images.size();
        int columns = count <= 1 ? 1 : count <= 4 ? 2 : 3;
        int cell = data.size / columns;
        Bitmap grid = Bitmap.createBitmap(data.size, data.size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(grid);
        for (int i = 0; i < count; i++) {
            Bitmap scaled = Bitmap.createScaledBitmap(data.images.get(i), cell, cell, true);
            canvas.drawBitmap(scaled, (i % columns) * cell, (i / columns) * cell, null);
        }
        a(synthesizer, key, grid);
    }
}
