/*
 * Lazily builds one instance from an argument, discarding and rebuilding it when argPredicate
 * accepts a new argument; by default that happens when the last used argument is non-null and
 * unequal to the new one.
 */
package app.throttle

/**
 * Generic singleton holder with configurable argument predicate.
 */
open class SingletonHolder<T : Any, in A : Any>(
    private val creator: (A) -> T,
    private val destroyer: ((T) -> Unit)? = null,
    private val argPredicate: (A?, A?) -> Boolean = { previous, next -> previous != null && previous != next }
) {
    @Volatile
    private var instance: T? = null

    @Volatile
    private var argValue: A? = null

    private var pendingCreator: ((A) -> T)? = creator

    fun getInstance(arg: A): T {
        // Example: getInstance(a) twice returns one object; getInstance(b) with b unequal to a
        // clears, calls destroyer, then builds with b.
        if (argPredicate(argValue, arg)) {
            clear()
        }
        return createInstance(arg)
    }

    fun peekInstance(): T? = instance

    fun clear() {
        instance?.let { destroyer?.invoke(it) }
        instance = null
        pendingCreator = creator
    }

    // Double-checked under the lock; instance and pendingCreator are set together here, and clear
    // restores the creator so a later call builds afresh.
    fun createInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: pendingCreator!!(arg).also {
            instance = it
            argValue = arg
            pendingCreator = null
        }
    }

}
