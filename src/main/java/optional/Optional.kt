/*
 * Holds a possibly-null value: get returns it or throws NoSuchElementException, and one shared
 * empty instance is reused for every type parameter.
 */
package optional

import java.util.NoSuchElementException

class Optional<T> private constructor(private val value: T?) {
    fun get(): T {
        return value ?: throw NoSuchElementException("No value present")
    }

    fun isPresent(): Boolean = value != null

    fun orNull(): T? = value

    companion object {
        private val EMPTY: Optional<*> = Optional<Any>(null)

        @Suppress("UNCHECKED_CAST")
        fun <T> empty(): Optional<T> = EMPTY as Optional<T>

        fun <T : Any> of(value: T): Optional<T> = Optional(value)
    }
}
