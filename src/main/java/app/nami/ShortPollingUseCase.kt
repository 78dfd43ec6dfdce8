package app.nami

import kotlinx.coroutines.delay

/**
 * Polls a suspending fetch a few times at a short interval until its response passes a check.
 * The attempt count and interval are chosen here: no file gives them.
 */
class ShortPollingUseCase(
    private val maxAttempts: Int = 10,
    private val intervalMs: Long = 2000L,
) {

    /**
     * True as soon as a response passes [isDone]; false once every attempt has failed. The first
     * fetch is immediate, the next ones follow the interval.
     */
    suspend fun <T> pollUntil(getResponse: suspend () -> T, isDone: (T) -> Boolean): Boolean {
        repeat(maxAttempts) { attempt ->
            if (isDone(getResponse())) {
                return true
            }
            if (attempt < maxAttempts - 1) {
                delay(intervalMs)
            }
        }
        return false
    }
}
