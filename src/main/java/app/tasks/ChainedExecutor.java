package app.tasks;

import f51.j_2;
import f51.m;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

// Queued work runs one job after another: each job is chained onto the previous one's task.
public class ChainedExecutor implements Executor {

    /**
     * Guards tail so two callers never chain onto the same previous task and lose ordering.
     */
    private final Object lock = new Object();
    private final ExecutorService executor;
    private j_2<?> tail = m.f(null);

    ChainedExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public ExecutorService getExecutor() {
        return this.executor;
    }

    public j_2<Void> enqueue(Runnable runnable) {
        synchronized (lock) {
            tail = tail.j(executor, task -> {
                runnable.run();
                return m.f(null);
            });
            return (j_2<Void>) tail;
        }
    }

    @Override
    public void execute(Runnable runnable) {
        // Runs straight on the executor without joining the chain, so it is not ordered with
        // queued jobs.
        this.executor.execute(runnable);
    }

    public <T> j_2<T> enqueueCallable(Callable<j_2<T>> callable) {
        synchronized (lock) {
            tail = tail.j(executor, task -> callable.call());
            return (j_2<T>) tail;
        }
    }
}
