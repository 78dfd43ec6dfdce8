package app.tasks;

import f51.b_2;
import f51.c_2;
import f51.j_2;
import f51.k;
import f51.m;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FutureCombiner {
    /**
     * Continuations run inline on whichever thread completes the task, with no hop to another
     * executor.
     */
    private static final Executor DIRECT_EXECUTOR = Runnable::run;

    // The combined task takes the outcome of whichever task finishes first; it is cancelled only once both are cancelled.
    public static <T> j_2<T> combine(j_2<T> first, j_2<T> second) {
        b_2 cancellationTokenSource = new b_2();
        k<T> taskCompletionSource = new k<>(cancellationTokenSource.b());
        // getAndSet returns true only on the second call, so the first task ending in this branch
        // just sets the flag and the second one cancels the combined task.
        AtomicBoolean hasCancelled = new AtomicBoolean(false);
        c_2<T, j_2<Void>> continuation = task -> {
            if (task.p()) {
                taskCompletionSource.e(task.l());
            } else if (task.k() != null) {
                taskCompletionSource.d(task.k());
            } else if (hasCancelled.getAndSet(true)) {
                cancellationTokenSource.a();
            }
            return m.f(null);
        };
        first.j(DIRECT_EXECUTOR, continuation);
        second.j(DIRECT_EXECUTOR, continuation);
        return taskCompletionSource.a();
    }
}
