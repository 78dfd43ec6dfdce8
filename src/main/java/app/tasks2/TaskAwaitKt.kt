package app.tasks2

import com.google.android.gms.tasks.CancellationTokenSource as b_2
import com.google.android.gms.tasks.Task as j_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * No token source is passed, so cancelling the coroutine never cancels the task.
 */
suspend fun <T> j_2<T>.awaitTask(): T {
    return awaitTaskInternal(this, null)
}

private suspend fun <T> awaitTaskInternal(task: j_2<T>, cancellationTokenSource: b_2?): T {
    // When o() is true the result is read without suspending; k() wins over n().
    if (task.o()) {
        val exception = task.k()
        if (exception != null) {
            throw exception
        } else if (task.n()) {
            throw CancellationException("Task $task was cancelled normally.")
        } else {
            // The cast to T is unchecked, so a wrong type fails only where it is used.
            @Suppress("UNCHECKED_CAST")
            return task.l() as T
        }
    }

    // The callback runs on whichever thread completes the task.
    return suspendCancellableCoroutine { continuation ->
        task.c(DirectExecutor) { completedTask: j_2<T> ->
            val exception = completedTask.k()
            if (exception == null) {
                if (completedTask.n()) {
                    continuation.cancel()
                } else {
                    continuation.resume(completedTask.l())
                }
            } else {
                continuation.resumeWithException(exception)
            }
        }

        // Only with a token source is coroutine cancellation forwarded through a().
        cancellationTokenSource?.let {
            continuation.invokeOnCancellation {
                cancellationTokenSource.a()
            }
        }
    }
}
