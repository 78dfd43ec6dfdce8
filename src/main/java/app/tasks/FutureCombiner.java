/*
 * Merges two Play Services tasks into one backed by a TaskCompletionSource tied to a cancellation
 * token. A shared continuation on each input forwards its outcome, and the try-set calls let only
 * the first result or exception stick.
 */
package app.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FutureCombiner {
    /**
     * Runs continuations on whichever thread completes the input task, with no executor hop.
     */
    private static final Executor DIRECT_EXECUTOR = Runnable::run;

    // The combined task takes the outcome of whichever task finishes first; it is cancelled only once both are cancelled.
    public static <T> Task<T> combine(Task<T> first, Task<T> second) {
        CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
        TaskCompletionSource<T> taskCompletionSource = new TaskCompletionSource<>(cancellationTokenSource.getToken());
        AtomicBoolean hasCancelled = new AtomicBoolean(false);
        Continuation<T, Task<Void>> continuation = task -> {
            if (task.isSuccessful()) {
                taskCompletionSource.trySetResult(task.getResult());
            } else if (task.getException() != null) {
                taskCompletionSource.trySetException(task.getException());
            } else if (hasCancelled.getAndSet(true)) {
                cancellationTokenSource.cancel();
            }
            return Tasks.forResult(null);
        };
        first.continueWithTask(DIRECT_EXECUTOR, continuation);
        second.continueWithTask(DIRECT_EXECUTOR, continuation);
        return taskCompletionSource.getTask();
    }
}
