package security.pake

/**
 * Sealed class containing failure/success responses for any PAKE operation.
 */
sealed class PakeResult<out T> {
    data class Success<T>(val data: T) : PakeResult<T>()
    /**
     * Failure carries only an error code, so one type serves every result type.
     */
    data class Failure<T>(val error: PakeErrorCode) : PakeResult<T>()
}
