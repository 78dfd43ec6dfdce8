/*
 * Supplies the coroutine dispatcher the SDK uses for blocking I/O.
 */
package ai.nami.sdk.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal object SdkDispatcher {
    fun provideIODispatcher(): CoroutineDispatcher = Dispatchers.IO
}
