/*
 * Fades from whatever the view currently shows to the new drawable by stacking both as layers of a
 * TransitionDrawable and starting it for the configured duration.
 */
package app.image.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeTransition implements TransitionFactoryTarget<Drawable> {
    private final int duration;
    private final boolean crossFadeEnabled;

    public CrossFadeTransition(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public boolean transition(Drawable current, TransitionFactoryTarget.TransitionView transitionView) {
        Drawable previous = transitionView.getCurrentDrawable();
        if (previous == null) {
            // With nothing shown yet, a fully transparent color (0) becomes the first layer, so
            // the image fades in from empty.
            previous = new ColorDrawable(0);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previous, current});
        transitionDrawable.setCrossFadeEnabled(this.crossFadeEnabled);
        transitionDrawable.startTransition(this.duration);
        transitionView.setDrawable(transitionDrawable);
        // Returns true after setting the drawable, unlike NoTransition, which returns false and
        // leaves the view alone.
        return true;
    }
}
