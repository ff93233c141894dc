// Stand-in for Glide's header listener for ImageDecoder: asks for the requested size when one is set.
package r3;

import android.graphics.ImageDecoder;

import l3.h_2;

public final class b_2 implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final h_2 options;

    public b_2(int width, int height, h_2 options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Only the size; Glide also sets allocator, downsampling and color space.
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
    }
}
