/*
 * Adapts a Drawable transition factory to Bitmap resources; the bitmap needs no conversion, so
 * toBitmap returns its input unchanged.
 */
package app.image.transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class BitmapTransitionFactory extends DrawableTransitionFactory<Bitmap> {
    public BitmapTransitionFactory(TransitionFactory<Drawable> factory) {
        super(factory);
    }

    @Override
    protected Bitmap toBitmap(Bitmap data) {
        return data;
    }
}
