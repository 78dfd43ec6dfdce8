/*
 * Lazily holds one instance built from a single-argument creator, exposing it as the supertype K
 * through get and as T through require.
 */
package app.auth2

open class Singleton<T : K, K, A>(creator: (A) -> T) {
    @Volatile
    private var instance: T? = null
    private var creator: ((A) -> T)? = creator

    protected fun peekInstance(): T? = instance

    protected fun setInstance(value: T) {
        instance = value
    }

    /**
     * Double-checked locking: the volatile read skips the lock once set, and the creator runs once
     * and is then dropped, so arguments of later calls are ignored.
     */
    fun get(arg: A): K {
        return instance ?: synchronized(this) {
            peekInstance() ?: run {
                var c = creator!!

                val created: T = c.invoke(arg)

                setInstance(created)

                creator = null

                created
            }
        }
    }

    /**
     * Throws IllegalStateException until get has succeeded once.
     */
    fun require(): T = checkNotNull(instance) { "The lib has not been initialized" }
}
