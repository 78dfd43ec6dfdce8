package blending;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws a request's bitmap over a copy of the background, scaled into the request's rect. The
 * background itself is left as it was.
 */
public class BitmapBlender {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public Bitmap blend(Bitmap background, BlendRequest request) {
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        if (request.getBitmap() != null) {
            new Canvas(result).drawBitmap(request.getBitmap(), null, request.getRect(), paint);
        }
        return result;
    }
}
