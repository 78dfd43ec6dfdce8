/*
 * Either a success carrying data or an error value, with Nothing filling the unused type
 * parameter.
 */
package app.bluetooth

sealed interface Result2<out D, out E> {
    data class Success<D>(val data: D) : Result2<D, Nothing>
    data class Error<out E>(val error: E) : Result2<Nothing, E>
}
