/*
 * A single shared zero-argument action whose invoke does nothing.
 */
package app.elevators.floors

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
