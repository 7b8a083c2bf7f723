/*
 * Builds androidx Pools.Pool instances that create objects on demand and tidy them on release.
 * FactoryPool wraps an inner pool: acquire takes a stored instance or falls back to the factory,
 * and release resets the instance before offering it back. Objects implementing Poolable also get
 * their state verifier's recycled flag switched on each acquire and release. simplePool and
 * withFactory use a resetter that does nothing, while listPool clears each list on release.
 */
package app.objectpool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class ObjectPools {

    /**
     * Released objects go back unchanged, since the resetter is the shared no-op one.
     */
    public static <T extends Poolable> Pools.Pool<T> withFactory(Pools.Pool<T> pool, Factory<T> factory) {
        return wrap(pool, factory, ObjectPools.<T>noOpResetter());
    }

    public static <T> Pools.Pool<T> wrap(Pools.Pool<T> pool, Factory<T> factory,
                                   Resetter<T> resetter){
        return new FactoryPool<>(pool, factory, resetter);
    }

    /**
     * One shared instance serves every element type, because its reset ignores its argument.
     */
    public static <T> Resetter<T> noOpResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    /**
     * maxPoolSize caps how many released objects are kept; once SimplePool is full, release
     * returns false and the instance is dropped.
     */
    public static <T extends Poolable> Pools.Pool<T> simplePool(int maxPoolSize, Factory<T> factory) {
        return withFactory(new Pools.SimplePool<T>(maxPoolSize), factory);
    }

    public static <T> Pools.Pool<List<T>> listPool() {
        return listPool(20);
    }

    /**
     * Lists are cleared on release, so every acquired list is empty whether fresh or reused, and
     * the pool holds no references to old elements.
     */
    public static <T> Pools.Pool<List<T>> listPool(int maxPoolSize){
        return wrap(
                new Pools.SimplePool<List<T>>(maxPoolSize),
                new Factory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        object.clear();
                    }
                });
    }

    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
            // do nothing
        }
    };

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(@NonNull T t);
    }

    public interface Poolable {
        /**
         *  Returns the StateVerifier.
         * */
        StateVerifier getStateVerifier();
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory,
                           Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // The factory runs only when the inner pool returns null, that is, when it is empty. A
            // factory result is dereferenced just below, so the factory must not return null.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(LOG_TAG, Log.VERBOSE)) {
                    // The message is built but never written out
                    String message = "Created new " + result.getClass();
                }
            }
            // The flag is cleared for reused and freshly created Poolable objects alike.
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setRecycled(false /*isRecycled*/);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // The flag is set and the resetter runs before the inner pool sees the instance, so
            // nothing is stored unreset. Both steps happen even when pool.release returns false
            // because the pool is full.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setRecycled(true /*isRecycled*/);
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    /**
     * Tag whose verbose level gates the creation message in acquire.
     */
    private static final String LOG_TAG = "FactoryPools";
}
