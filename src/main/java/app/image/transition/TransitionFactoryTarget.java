/*
 * Applies a resource to a view, reading and replacing its drawable through TransitionView, and
 * returns a boolean.
 */
package app.image.transition;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface TransitionFactoryTarget<R> {

    public interface TransitionView {
        Drawable getCurrentDrawable();

        View getView();

        void setDrawable(Drawable drawable);
    }

    boolean transition(R resource, TransitionView view);
}
