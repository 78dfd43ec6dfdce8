/*
 * Names the three states a coroutine step can report.
 */
package coroutine

enum class SuspendState {
    COROUTINE_SUSPENDED, UNDECIDED, RESUMED
}
