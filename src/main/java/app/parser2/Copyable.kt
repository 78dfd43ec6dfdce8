package app.parser2

/**
 * Implemented by types that can be copied.
 */
fun interface Copyable<Self> {
    fun copy(): Self
}
