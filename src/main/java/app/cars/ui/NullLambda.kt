/*
 * Shared single function that ignores its argument and always returns null.
 */
package app.cars.ui

internal val NULL_LAMBDA = object : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
