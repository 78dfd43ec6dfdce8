/*
 * Keeps a tail task that enqueue and enqueueCallable extend under a lock, while execute bypasses
 * the chain and submits straight to the wrapped executor. continueWithTask fires whether the
 * previous job succeeded or failed, so one failure does not stop later jobs.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

// Queued work runs one job after another: each job is chained onto the previous one's task.
public class ChainedExecutor implements Executor {

    private final Object lock = new Object();
    private final ExecutorService executor;
    /**
     * Starts as an already-completed task, so the first queued job can start at once.
     */
    private Task<?> tail = Tasks.forResult(null);

    ChainedExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public ExecutorService getExecutor() {
        return this.executor;
    }

    public Task<Void> enqueue(Runnable runnable) {
        // Locking keeps two concurrent callers from chaining onto the same tail and running in
        // parallel.
        synchronized (lock) {
            tail = tail.continueWithTask(executor, task -> {
                runnable.run();
                return Tasks.forResult(null);
            });
            return (Task<Void>) tail;
        }
    }

    @Override
    public void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    public <T> Task<T> enqueueCallable(Callable<Task<T>> callable) {
        synchronized (lock) {
            // The chain advances only when the Task returned by the callable completes, not when
            // call() returns.
            tail = tail.continueWithTask(executor, task -> callable.call());
            return (Task<T>) tail;
        }
    }
}
