/*
 * Captures an OperationQueue and, on each invoke, returns OperationQueue.scheduleSafeAction called
 * with that queue.
 */
package app.ui.binding5;

class SafeActionScheduler implements kotlin.jvm.functions.Function0 {
    private final OperationQueue queue;

    public SafeActionScheduler(OperationQueue queue) {
        this.queue = queue;
    }

    @Override
    public Object invoke() {
        return OperationQueue.scheduleSafeAction(queue);
    }
}
