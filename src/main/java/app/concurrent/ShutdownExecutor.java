/*
 * Executor that can also be shut down and asked whether it has been.
 */
package app.concurrent;

import java.util.concurrent.Executor;

public interface ShutdownExecutor extends Executor {
    boolean isShutdown();

    void shutdown();
}
