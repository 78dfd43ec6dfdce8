/*
 * Small String, Int and coroutine helpers: empty and space constants, initials taken from a name,
 * a default for negative numbers, a call that lasts at least a given time, and a Flow mirrored
 * into a MutableStateFlow.
 */
package app.color

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

val String.Companion.EMPTY_STRING: String
    get() = ""

fun String.Companion.emptyString(): String = EMPTY_STRING

fun String.Companion.space(): String = " "

fun String.Companion.empty(): String = EMPTY_STRING

/**
 * Example: "  alpha beta  gamma " splits to [alpha, beta, gamma] once the empty pieces from
 * repeated spaces are dropped, giving "AG"; a single word gives one letter and a blank string
 * gives "".
 */
fun String.initials() =
    this.trim()
        .split(" ")
        .filter { it.isNotEmpty() }
        .let { nameParts ->
            val first = if (nameParts.isNotEmpty()) nameParts.first().first().uppercase() else ""
            val last = if (nameParts.size > 1) nameParts.last().first().uppercase() else ""
            "$first$last"
        }

val String.Companion.SPACE: String
    get() = " "

fun Int.orDefaultIfNegative(defaultValue: Int) = if (this < 0) defaultValue else this

/**
 * Runs [block] and then waits until at least [interval] milliseconds have passed since it started.
 */
suspend fun <T> minimumWait(interval: Long, block: suspend () -> T): T {
    val start = SystemClock2.currentTimeMillis()

    val result = block()

    // With interval 500, a 200 ms block waits 300 more and a 700 ms block waits 0; if the clock
    // jumps backward, the wait is capped at 500.
    delay((interval - (SystemClock2.currentTimeMillis() - start)).coerceIn(0, interval))

    return result
}

fun <T> Flow<T>.mutableStateIn(scope: CoroutineScope, initialValue: T): MutableStateFlow<T> {
    return MutableStateFlow(initialValue).also { mutableState ->
        scope.launch {
            // Upstream values overwrite any direct writes for as long as scope lives.
            collect(mutableState)
        }
    }
}
