package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Holds a Context and notifies registered listeners when one is set.
 */
class ContextHolder {
    //region Private properties
    @Volatile
    private var context: Context? = null
    /**
     * A copy-on-write set lets listeners add or remove themselves during notification, because
     * each loop walks a snapshot. Adding a listener twice keeps one entry.
     */
    private val listeners: MutableSet<ContextListener> = CopyOnWriteArraySet<ContextListener>()
    //endregion

    fun getContext(): Context? {
        return this.context
    }

    fun setContext(context: Context) {
        this.context = context

        // Notify the listeners
        for (listener in listeners) {
            listener.onContextAvailable(context)
        }
    }

    /**
     * Listeners are not told when the context is cleared.
     */
    fun clearContext() {
        this.context = null
    }

    fun addListener(listener: ContextListener) {
        // If we already have a context, notify the listener right away; it is added to the list either way.
        val currentContext = context

        if (currentContext != null) {
            listener.onContextAvailable(currentContext)
        }

        listeners.add(listener)
    }

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }
}
