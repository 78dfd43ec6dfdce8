/*
 * Suspends a coroutine until a Play services Task finishes, then returns its result or rethrows
 * its failure. awaitTask passes no token source, so on that path cancelling the coroutine does not
 * cancel the task. An already completed task is read at once; otherwise a completion listener is
 * registered on DirectExecutor, so it runs on whatever thread completes the task and resumes the
 * continuation there.
 */
package app.tasks2

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.awaitTask(): T {
    return awaitTaskInternal(this, null)
}

private suspend fun <T> awaitTaskInternal(task: Task<T>, cancellationTokenSource: CancellationTokenSource?): T {
    // When the task is complete the result is read without suspending; its exception wins over cancellation.
    if (task.isComplete) {
        val exception = task.exception
        if (exception != null) {
            throw exception
        } else if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        } else {
            @Suppress("UNCHECKED_CAST")
            return task.result as T
        }
    }

    return suspendCancellableCoroutine { continuation ->
        task.addOnCompleteListener(DirectExecutor) { completedTask: Task<T> ->
            val exception = completedTask.exception
            if (exception == null) {
                if (completedTask.isCanceled) {
                    // A cancelled task cancels the continuation, so the awaiting caller gets a
                    // CancellationException rather than a result.
                    continuation.cancel()
                } else {
                    continuation.resume(completedTask.result)
                }
            } else {
                continuation.resumeWithException(exception)
            }
        }

        // Only with a token source is coroutine cancellation forwarded through cancel().
        cancellationTokenSource?.let {
            continuation.invokeOnCancellation {
                cancellationTokenSource.cancel()
            }
        }
    }
}
