/*
 * Adapts a Work into a CallbackToFutureAdapter.Resolver so it can back a future; any Throwable
 * from execute is logged and rethrown unchanged.
 */
package app.work

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.util4.Logger2

open class WorkerCompleter<T> constructor(private val work:Work<T>): CallbackToFutureAdapter.Resolver<T> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<T>): Any? {
        return try {
            work.execute(completer)
        } catch (t: Throwable) {
            // Log the failure before passing it on
            Logger2.logDebugThrowable(t, "Exception thrown on Worker")
            throw t
        }
    }
}
