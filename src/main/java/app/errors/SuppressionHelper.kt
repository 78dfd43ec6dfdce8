/*
 * Adds one throwable to another as suppressed by calling Throwable's addSuppressed through
 * reflection, and gives subclasses open factories for a random generator and a delegate.
 */
package app.errors

import app.delegate.SuppressionDelegate
import java.lang.reflect.Method
import util.random.RandomGenerator
import util.random.ThreadLocalRandomGenerator

/**
 * Adds suppressed exceptions through [Throwable] methods looked up by reflection.
 */
public open class SuppressionHelper {

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        val target = ReflectionCache.addSuppressedMethod
        // When the lookup found no method, the safe call skips the invocation and nothing is
        // added.
        target?.invoke(cause, exception)
    }

    open fun createImplementation(): RandomGenerator {
        return ThreadLocalRandomGenerator()
    }

    open fun createDelegate(): SuppressionDelegate {
        throw NullPointerException()
    }

    /**
     * Its lookups run once, the first time the object is touched.
     */
    private object ReflectionCache {

        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            // Picks the first public addSuppressed overload whose first parameter is Throwable.
            it.name == "addSuppressed" && (it.parameterTypes.first() == Throwable::class.java)
        }

        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }
}
