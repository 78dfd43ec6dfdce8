/*
 * Builds androidx pools that create objects on demand and reset them on return. Each pool is a
 * ResettingPool around a SynchronizedPool: acquire takes a pooled object or makes one with the
 * Factory, and release runs the Resetter before handing the object back. For Poolable objects,
 * both calls also set the ReleasableToken flag, so verifyNotReleased can catch use after release.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
    /**
     * Shared resetter with an empty body, handed out for any element type by noopResetter.
     */
    private static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
        @Override // app.pool.FactoryPools.Resetter
        public void reset(Object object) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        ReleasableToken getStateVerifier();
    }

    public interface Resetter<T> {
        void reset(T obj);
    }

    private static final class ResettingPool<T> implements Pool<T> {
        private final Pool<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        ResettingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override // Pools.Pool
        public T acquire() {
            // The wrapped pool returns null when empty, which triggers creation below.
            T result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                // Level 2 is Log.VERBOSE, so creations are logged only when verbose logging is on
                // for this tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Clearing the flag on every acquire, new or reused, lets verifyNotReleased pass while
            // the caller holds the object.
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setReleased(false);
            }
            return result;
        }

        @Override // Pools.Pool
        public boolean release(T instance) {
            // Set before reset and return, so a later verifyNotReleased call through the old
            // reference throws.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setReleased(true);
            }
            this.resetter.reset(instance);
            // SynchronizedPool returns false when already full, and the instance is then not kept.
            return this.pool.release(instance);
        }
    }

    private static <T extends Poolable> Pool<T> newPool(Pool<T> pool, Factory<T> factory) {
        return newPoolWithResetter(pool, factory, noopResetter());
    }

    private static <T> Pool<T> newPoolWithResetter(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new ResettingPool<>(pool, factory, resetter);
    }

    private static <T> Resetter<T> noopResetter() {
        // The unchecked cast holds for any T because the shared reset ignores its argument.
        return (Resetter<T>) NOOP_RESETTER;
    }

    public static <T extends Poolable> Pool<T> simplePool(int size, Factory<T> factory) {
        return newPool(new SynchronizedPool<>(size), factory);
    }

    public static <T> Pool<List<T>> listPool() {
        return listPoolWithSize(20);
    }

    public static <T> Pool<List<T>> listPoolWithSize(int size) {
        return newPoolWithResetter(new SynchronizedPool<>(size), new Factory<List<T>>() {
            @Override // app.pool.FactoryPools.Factory
            public List<T> create() {
                return new ArrayList<>();
            }
        }, new Resetter<List<T>>() {
            @Override // app.pool.FactoryPools.Resetter
            public void reset(List<T> object) {
                // Clearing on release means every acquired list starts empty, while the ArrayList
                // keeps its grown capacity.
                object.clear();
            }
        });
    }
}
