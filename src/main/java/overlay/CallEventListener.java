package overlay;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * A bitmap laid over a view and the bounds, in the view's pixels, that it is drawn into.
 */
public interface CallEventListener {
    Bitmap getBitmap();

    RectF getBounds();
}
