package app.logging

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The backend that the module loggers write through. Each message goes, under the tag set for it,
 * to every tree that was added. Priorities are android.util.Log's levels; 91 to 95 mark the same
 * levels (verbose to error) for messages that hold PII.
 */
object LogBackend {

    /** Receives each message that the backend logs. */
    abstract class LogTree {
        protected abstract fun log(priority: Int, tag: String, message: String, t: Throwable?)

        internal fun receive(priority: Int, tag: String, message: String, t: Throwable?) =
            log(priority, tag, message, t)
    }

    /** Writes each message to logcat, the PII priorities at their plain level. */
    open class DefaultLogger : LogTree() {
        override fun log(priority: Int, tag: String, message: String, t: Throwable?) {
            val level = if (priority in 91..95) priority - 89 else priority
            Log.println(level, tag, if (t == null) message else message + "\n" + Log.getStackTraceString(t))
        }
    }

    private val trees = CopyOnWriteArrayList<LogTree>()
    private val nextTag = ThreadLocal<String>()

    @JvmStatic fun addTree(tree: LogTree) { trees.add(tree) }

    @JvmStatic fun removeTree(tree: LogTree) { trees.remove(tree) }

    @JvmStatic fun getTrees(): List<LogTree> = ArrayList(trees)

    /** Sets the tag of the next message logged on this thread. */
    @JvmStatic fun setTag(tag: String): LogBackend {
        nextTag.set(tag)
        return this
    }

    @JvmStatic fun log(priority: Int, message: String) = dispatch(priority, message, null)

    @JvmStatic fun logThrowable(priority: Int, t: Throwable?, message: String) = dispatch(priority, message, t)

    @JvmStatic fun verbose(message: String) = dispatch(Log.VERBOSE, message, null)

    @JvmStatic fun debug(message: String) = dispatch(Log.DEBUG, message, null)

    @JvmStatic fun debugThrowable(t: Throwable?, message: String) = dispatch(Log.DEBUG, message, t)

    @JvmStatic fun info(message: String) = dispatch(Log.INFO, message, null)

    @JvmStatic fun infoThrowable(t: Throwable?, message: String) = dispatch(Log.INFO, message, t)

    /** An info message that the crash reporter's tree keeps as a bread crumb. */
    @JvmStatic fun breadCrumb(message: String) = dispatch(Log.INFO, message, null)

    @JvmStatic fun warning(message: String) = dispatch(Log.WARN, message, null)

    @JvmStatic fun error(message: String) = dispatch(Log.ERROR, message, null)

    @JvmStatic fun error(t: Throwable?, message: String) = dispatch(Log.ERROR, message, t)

    @JvmStatic fun errorThrowable(t: Throwable?, message: String) = dispatch(Log.ERROR, message, t)

    /** Writes the message as it stands, at info level. */
    fun write(message: String) = dispatch(Log.INFO, message, null)

    private fun dispatch(priority: Int, message: String, t: Throwable?) {
        val tag = nextTag.get() ?: "App"
        nextTag.remove()
        for (tree in trees) tree.receive(priority, tag, message, t)
    }
}
