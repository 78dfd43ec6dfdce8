package app.inject;

import javax.inject.Provider;

/**
 * Adds nothing to Provider; InstanceFactory implements it.
 */
public interface ScopedProvider<T> extends Provider<T> {}
