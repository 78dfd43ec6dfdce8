/*
 * Picks the transition for each loaded Drawable: images served from the memory cache appear at
 * once with no animation, while every other source gets a cross-fade whose duration and cross-fade
 * flag are fixed when the factory is built.
 */
package app.image.transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class CrossFadeFactory implements TransitionFactory<Drawable> {
    private CrossFadeTransition crossFadeTransition;
    private final int duration;
    private final boolean crossFadeEnabled;

    public static class Builder {
        private boolean crossFadeEnabled;
        private final int duration;

        public Builder() {
            // The default duration of 300 is passed on to TransitionDrawable.startTransition,
            // which takes milliseconds.
            this(300);
        }

        public Builder(int duration) {
            this.duration = duration;
        }

        public CrossFadeFactory build() {
            return new CrossFadeFactory(this.duration, this.crossFadeEnabled);
        }
    }

    protected CrossFadeFactory(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    private TransitionFactoryTarget<Drawable> getCrossFadeTransition() {
        // Created on the first non-cache request and reused afterwards; it holds only final
        // settings, so one instance serves every request.
        if (this.crossFadeTransition == null) {
            this.crossFadeTransition = new CrossFadeTransition(this.duration, this.crossFadeEnabled);
        }
        return this.crossFadeTransition;
    }

    @Override
    public TransitionFactoryTarget<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        if (dataSource == DataSource.MEMORY_CACHE) {
            return NoTransition.getNoTransition();
        }
        return getCrossFadeTransition();
    }
}
