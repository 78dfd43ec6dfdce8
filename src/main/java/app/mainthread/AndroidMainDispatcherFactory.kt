/*
 * Coroutine main dispatcher factory that backs Dispatchers.Main with a dispatcher on an async
 * main-looper handler. It ignores the other factories.
 */
package app.mainthread

import android.os.Looper
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

internal class AndroidMainDispatcherFactory : MainDispatcherFactory {
    /**
     * Among the factories found, the one with the highest load priority is used.
     */
    override val loadPriority: Int get() = Int.MAX_VALUE / 2

    override fun hintOnError(): String =
        "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used"

    override fun createDispatcher(allFactories: List<MainDispatcherFactory>): MainCoroutineDispatcher {
        val looper = Looper.getMainLooper()
            ?: throw IllegalStateException("The main looper is not available")
        return CallManager(AndroidDispatchers.createHandler(looper, true))
    }
}
