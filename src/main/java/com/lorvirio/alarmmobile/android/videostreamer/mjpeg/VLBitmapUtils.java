package com.lorvirio.alarmmobile.android.videostreamer.mjpeg;

import android.graphics.Bitmap;

/**
 * Bitmap helpers of the MJPEG player.
 */
final class VLBitmapUtils {

    private VLBitmapUtils() {
    }

    /**
     * Returns the bitmap at width x height, filtered. A bitmap already of that size, or a size
     * that is not positive, gives the bitmap itself back, so callers must not recycle the source
     * when the result is the same object.
     */
    static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (width <= 0 || height <= 0
                || (bitmap.getWidth() == width && bitmap.getHeight() == height)) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
