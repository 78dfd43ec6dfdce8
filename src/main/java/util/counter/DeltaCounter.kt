/*
 * Mutable counter; add applies signed deltas, and Int overflow wraps around.
 */
package util.counter

internal data class DeltaCounter(var count: Int = 0) {
    fun add(delta: Int) {
        count += delta
    }
}
