package blending;

import android.graphics.Bitmap;
import android.graphics.RectF;

import overlay.CallEventListener;

/**
 * A bitmap and the rect, in the background's pixels, that BitmapBlender draws it into. The rect is
 * the request's own copy, so a caller may rescale it in place.
 */
public class BlendRequest implements CallEventListener {
    private final Bitmap bitmap;
    private final RectF rect;

    protected BlendRequest(Bitmap bitmap, RectF rect) {
        this.bitmap = bitmap;
        this.rect = rect;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    public RectF getRect() {
        return rect;
    }

    @Override
    public RectF getBounds() {
        return rect;
    }

    public static class Builder {
        private Bitmap bitmap;
        private final RectF rect = new RectF();

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setRect(RectF rect) {
            this.rect.set(rect);
            return this;
        }

        public BlendRequest build() {
            return new BlendRequest(bitmap, new RectF(rect));
        }
    }
}
