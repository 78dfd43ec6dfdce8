package app.inject;

/**
 * Adds nothing to qf1.a_2; InstanceFactory implements it.
 */
public interface ScopedProvider<T> extends qf1.a_2<T> {}
