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
    // When the task is complete the result is read without suspending; its exception wins over cancellation.
    if (task.isComplete) {
        val exception = task.exception
        if (exception != null) {
            throw exception
        } else if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        } else {
            // The cast to T is unchecked, so a wrong type fails only where it is used.
            @Suppress("UNCHECKED_CAST")
            return task.result as T
        }
    }

    // The callback runs on whichever thread completes the task.
    return suspendCancellableCoroutine { continuation ->
        task.addOnCompleteListener(DirectExecutor) { completedTask: j_2<T> ->
            val exception = completedTask.exception
            if (exception == null) {
                if (completedTask.isCanceled) {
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
