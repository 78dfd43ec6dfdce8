/*
 * Implements MainThreadExecutor by forwarding every call to one Handler bound to the main Looper.
 * The Handler is shared by all instances through a single holder object, so removeCallbacks2 can
 * cancel a Runnable posted through any instance.
 */
package app.threading

import android.os.Handler
import android.os.Looper

internal class MainThreadHandler2 : MainThreadExecutor {
    // Lazily creates and holds the main thread handler
    private object HandlerHolder {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still build only one
         * Handler.
         */
        private val handlerLazy: Lazy<Handler> = lazy { createMainHandler() }

        private fun createMainHandler(): Handler = Handler(Looper.getMainLooper())

        fun getHandler(holder: HandlerHolder): Handler {
            return holder.getMainHandler()
        }

        fun getMainHandler(): Handler {
            return handlerLazy.value
        }
    }

    companion object {
        // Instance of the singleton holder to access the handler
        private val holder: HandlerHolder = HandlerHolder
    }

    /**
     * Return values come straight from Handler: false means the Runnable was not queued.
     */
    override fun postDelayed2(r: Runnable, delayMillis: Long): Boolean {
        return HandlerHolder.getHandler(holder).postDelayed(r, delayMillis)
    }

    override fun removeCallbacks2(r: Runnable) {
        HandlerHolder.getHandler(holder).removeCallbacks(r)
    }

    override fun post(r: Runnable): Boolean {
        return HandlerHolder.getHandler(holder).post(r)
    }
}
