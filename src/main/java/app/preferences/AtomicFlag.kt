package app.preferences

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A flag (boolean value) that is safe to read/update from different threads
 */
class AtomicFlag(initialValue: Boolean) {
    private val value = AtomicBoolean(initialValue)

    val rawValue: Boolean
        get() = value.get()

    /**
     * Plain write with no compare, so with concurrent writers the last write wins.
     */
    fun set(value: Boolean) {
        this.value.set(value)
    }
}
