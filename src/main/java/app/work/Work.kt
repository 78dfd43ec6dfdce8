/*
 * One unit of work that resolves its result through a Completer.
 */
package app.work

import androidx.concurrent.futures.CallbackToFutureAdapter

interface Work<T> {
    fun execute(completer: CallbackToFutureAdapter.Completer<T>): Any?
}
