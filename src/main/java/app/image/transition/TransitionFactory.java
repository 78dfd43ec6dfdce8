package app.image.transition;

import app.image.load.DataSource;

public interface TransitionFactory<R> {
    /**
     * dataSource says where the resource came from, such as the memory cache.
     */
    TransitionFactoryTarget<R> build(DataSource dataSource, boolean isFirstResource);
}
