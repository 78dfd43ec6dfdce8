/*
 * Outcome of a data call: either Success wrapping data or Error wrapping a Throwable.
 */
package ai.nami.sdk.data.common

internal sealed interface NamiDataResult<out T> {
    data class Success<T>(val data: T) : NamiDataResult<T>
    data class Error(val exception: Throwable) : NamiDataResult<Nothing>
}
