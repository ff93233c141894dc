// Stand-in for Glide's BitmapEncoder: writes a bitmap to a file, PNG when it has alpha, else JPEG.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.x_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import l3.h_2;
import l3.j_2;

public class b_2 implements j_2<Bitmap> {
    @Override
    public boolean F(x_2<Bitmap> resource, File file, h_2 options) {
        Bitmap bitmap = resource.get();
        // The options are ignored; in Glide, set compression format and quality options override
        // this choice and the 90.
        Bitmap.CompressFormat format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
            return true;
        } catch (IOException e) {
            Log.d("BitmapEncoder", "Failed to encode Bitmap", e);
            return false;
        }
    }

    @Override
    public EncodeStrategy K(h_2 options) {
        return EncodeStrategy.TRANSFORMED;
    }
}
