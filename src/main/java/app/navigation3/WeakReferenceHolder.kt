package app.navigation3

import java.lang.ref.WeakReference

/**
 * Holds a value through a WeakReference, so getReference returns null once the reference is
 * cleared or the value is collected.
 */
class WeakReferenceHolder<T>(
    reference: T
) {
    private val reference = WeakReference(reference)

    fun clear() {
        reference.clear()
    }

    fun getReference(): T? {
        return reference.get()
    }
}
