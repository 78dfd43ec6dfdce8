package app.context

import android.content.Context

/**
 * Listens for context changes.
 */
fun interface ContextListener {
    /**
     * Called when an application Context is available
     *
     * @param context The application context
     */
    fun onContextAvailable(context: Context)
}
