/*
 * Accepts values of T; contravariant, so supertype sinks serve subtypes.
 */
package noise.dialog

interface ValueSink<in T> {
    fun accept(value: T)
}
