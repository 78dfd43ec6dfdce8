/*
 * Holds a value that can be read only from the thread that constructed it. get throws
 * IllegalStateException on any other thread, and isOwnerThread lets callers test this first.
 */
package app.threading.guard;

class ThreadBoundValue<T> {
    private final T value;
    private final Thread ownerThread;

    ThreadBoundValue(T value) {
        this.value = value;
        this.ownerThread = Thread.currentThread();
    }

    public T get() {
        if (!isOwnerThread())
            throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
        return value;
    }

    public boolean isOwnerThread() {
        return ownerThread == Thread.currentThread();
    }
}
