/*
 * Lets a Drawable transition serve other resource types: build asks the wrapped Drawable factory
 * for a transition, and the returned wrapper turns each resource into a Bitmap through the
 * subclass's toBitmap, wraps it in a BitmapDrawable and hands it to that transition.
 */
package app.image.transition;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public abstract class DrawableTransitionFactory<R> implements TransitionFactory<R> {
    private final TransitionFactory<Drawable> factory;

    protected abstract Bitmap toBitmap(R r);

    public DrawableTransitionFactory(TransitionFactory<Drawable> factory) {
        this.factory = factory;
    }

    @Override
    public TransitionFactoryTarget<R> build(DataSource dataSource, boolean isFirstResource) {
        return new BitmapDrawableTransition(this.factory.build(dataSource, isFirstResource));
    }

    private final class BitmapDrawableTransition implements TransitionFactoryTarget<R> {
        private final TransitionFactoryTarget<Drawable> transition;

        BitmapDrawableTransition(TransitionFactoryTarget<Drawable> transition) {
            this.transition = transition;
        }

        @Override
        public boolean transition(R data, TransitionFactoryTarget.TransitionView view) {
            // The view's Resources give the BitmapDrawable the display density it scales the
            // bitmap by.
            Resources resources = view.getView().getResources();
            return this.transition.transition(new BitmapDrawable(resources, DrawableTransitionFactory.this.toBitmap(data)), view);
        }
    }
}
