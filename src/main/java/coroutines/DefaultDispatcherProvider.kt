/*
 * Hands out a coroutine dispatcher through DispatcherProvider, using the injected main dispatcher,
 * which defaults to Dispatchers.Main.
 */
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider(val main: CoroutineDispatcher = Dispatchers.Main)
        : DispatcherProvider {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * Each read returns the constructor's main dispatcher, so callers can supply another one.
     */
    override val dispatcher: CoroutineDispatcher
        get() = main

}
