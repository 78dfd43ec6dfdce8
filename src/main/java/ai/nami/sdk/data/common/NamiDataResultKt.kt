@file:JvmName("NamiDataResultKt")

package ai.nami.sdk.data.common

/**
 * On Success this returns map(data); on Error it rethrows the stored exception as is, without
 * wrapping it.
 */
internal inline fun <T, R> NamiDataResult<T>.unwrapped(map: (T) -> R): R {
    return when (this) {
        is NamiDataResult.Success -> map(data)
        is NamiDataResult.Error -> throw exception
    }
}

/**
 * The same unwrapping with the result passed as the first argument, as the repository coroutines call it.
 */
@JvmName("unwrappedResponse")
internal inline fun <T, R> unwrapped(response: NamiDataResult<T>, map: (T) -> R): R = response.unwrapped(map)
