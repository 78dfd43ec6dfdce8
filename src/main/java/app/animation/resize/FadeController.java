/*
 * Keeps at most one ViewFader at a time: each fade call first stops the current one by passing
 * true to its stopAnimations, then builds a fader over the given views and starts it. isActive
 * stays true from then until stop is called.
 */
package app.animation.resize;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class FadeController {
    private ViewFader fader;

    public void stop(boolean immediate) {
        if (fader != null) {
            fader.stopAnimations(immediate);
            fader = null;
        }
    }

    public boolean isActive() {
        return fader != null;
    }

    public void fadeImage(ImageView image) {
        stop(true);
        fader = new ViewFader(image);
        fader.startAnimations();
    }

    public void fadeImageAndText(ImageView image, TextView text) {
        stop(true);
        fader = new ViewFader(image, text);
        fader.startAnimations();
    }

    public void fadeViews(View... views) {
        stop(true);
        fader = new ViewFader(views);
        fader.startAnimations();
    }
}
