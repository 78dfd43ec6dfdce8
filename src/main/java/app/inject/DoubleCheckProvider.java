package app.inject;

import dagger.Lazy;
import javax.inject.Provider;

/**
 * Provider implementation which caches its value.  It is thread-safe and will only call the
 * wrapped provider's {@code get()} method once.  This implementation uses double-checked locking.
 */
public final class DoubleCheckProvider<T> implements Provider<T>, Lazy<T> {

  /**
   * A sentinel separate from null, so a factory that returns null is still cached and called only
   * once.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> factory;
  private volatile Object instance = UNINITIALIZED;

  private DoubleCheckProvider(Provider<T> factory) {
    this.factory = factory;
  }

  /**
   * Returns a lazy wrapper which memoizes its supplier. Note: if the supplier itself
   * is already lazy, it will be returned directly.
   */
  public static <P extends Provider<T>, T> Lazy<T> lazy(P provider) {
    if (provider instanceof Lazy) {
      @SuppressWarnings("unchecked")
      Lazy<T> lazy = (Lazy<T>) provider;
      return lazy;
    }
    return new DoubleCheckProvider<>(Preconditions.requireNonNull(provider));
  }

  /** Returns a provider which wraps and memoizes its supplier. */
  public static <P extends Provider<T>, T> Provider<T> provider(P provider) {
    // Already caching; no need to wrap it again.
    Preconditions.requireNonNull(provider);
    // Only this class is passed through. Other providers, even lazy ones, get wrapped.
    if (provider instanceof DoubleCheckProvider) {
      return provider;
    }
    return new DoubleCheckProvider<>(provider);
  }

  private static Object resolveRecursive(Object currentInstance, Object maybeNewInstance) {
    // This method is called when we're resolving an instance that could contain its own nested
    // graph of dependencies which call back here and finish first.  The returned instance could be
    // different than one we'd just assigned to instance.
    if (currentInstance == UNINITIALIZED) {
      // This is the normal case; there is no re-entry.
      return maybeNewInstance;
    }
    // A re-entrant call must have produced the same instance.
    if (currentInstance != maybeNewInstance) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + currentInstance + " & " + maybeNewInstance
              + ". This is likely due to a circular dependency.");
    }
    return currentInstance;
  }

  @SuppressWarnings("unchecked") // cast only happens when result comes from the factory
  @Override
  public T get() {
    Object result = instance;
    // Lock-free fast path. Because instance is volatile, a value stored by another thread is
    // visible here.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Read again under the lock, since another thread may have finished while this one waited.
        result = instance;
        if (result == UNINITIALIZED) {
          // If this throws, instance stays UNINITIALIZED and factory is kept, so the next get
          // retries.
          result = factory.get();
          // factory.get() can re-enter get() on this thread, because the monitor is reentrant, and
          // set instance first; hence the fresh read.
          Object currentInstance = instance;
          instance = resolveRecursive(currentInstance, result);

          // Null out factory to allow it to be garbage collected.
          factory = null;
        }
      }
    }

    // This is safe because instance has type T or is UNINITIALIZED
    return (T) result;
  }
}
