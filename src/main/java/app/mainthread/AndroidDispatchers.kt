/*
 * Builds main-thread dispatchers on Android handlers. main is created once, wrapping an async
 * handler on the main looper. createHandler finds Handler.createAsync by reflection for the async
 * case.
 */
package app.mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object AndroidDispatchers {
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * This stays null if building the handler or dispatcher throws, so callers must check it.
     */
    val main: MainDispatcher? = try {
        CallManager(AndroidDispatchers.createHandler(Looper.getMainLooper(), true))
    } catch (e: Throwable) {
        null
    }

    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            // Handler.createAsync is looked up reflectively
            val parameterTypes = arrayOfNulls<Class<*>>(1).toMutableList()
            val count = 1
            val lastIndex = count - 1
            parameterTypes[lastIndex] = Looper::class.java
            val handler =
                Handler::class.java.getDeclaredMethod("createAsync", *parameterTypes.toTypedArray()).invoke(null, looper)
            handler as Handler
        } else {
            Handler(looper)
        }
    }

    fun createDispatcher(handler: Handler, name: String?): MainDispatcher = CallManager(handler, name)
}
