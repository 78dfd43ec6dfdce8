/*
 * Provides a transition that does nothing and returns false, plus a factory that hands back that
 * one shared instance whatever the data source or first-resource flag.
 */
package app.image.transition;

import com.bumptech.glide.load.DataSource;

public class NoTransition<R> implements TransitionFactoryTarget<R> {
    static final NoTransition<?> NO_TRANSITION = new NoTransition<>();
    private static final TransitionFactory<?> NO_TRANSITION_FACTORY = new NoTransitionFactory<>();

    @SuppressWarnings("unchecked")
    public static <R> TransitionFactoryTarget<R> getNoTransition() {
        // One instance serves every type R because transition never reads its arguments, so the
        // unchecked cast cannot fail at runtime.
        return (TransitionFactoryTarget<R>) NO_TRANSITION;
    }

    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> getNoTransitionFactory() {
        return (TransitionFactory<R>) NO_TRANSITION_FACTORY;
    }

    @Override
    public boolean transition(R data, TransitionFactoryTarget.TransitionView view) {
        return false;
    }

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {
        @SuppressWarnings("unchecked")
        @Override
        public TransitionFactoryTarget<R> build(DataSource dataSource, boolean isFirstResource) {
            return (TransitionFactoryTarget<R>) NoTransition.NO_TRANSITION;
        }
    }
}
