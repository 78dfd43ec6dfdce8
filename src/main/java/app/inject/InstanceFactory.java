/*
 * Provider that hands back one fixed value, given when it is built, on every get call; it also
 * serves as a Lazy because the value never needs computing.
 */
package app.inject;

import dagger.Lazy;

/**
 * Factory wrapping an instance.
 */
public final class InstanceFactory<T> implements ScopedProvider<T>, Lazy<T> {

    private final T value;
    private static final InstanceFactory<Object> NULL_FACTORY = new InstanceFactory<>(null);

    private InstanceFactory(T value) {
        this.value = value;
    }

    /**
     * Returns a factory that supplies given {@code instance}.
     */
    public static <T> ScopedProvider<T> of(T instance) {
        // A null instance fails at once with a NullPointerException carrying this message.
        return new InstanceFactory<>(Preconditions.checkNotNullMessage(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return value;
    }
}
