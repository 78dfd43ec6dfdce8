/*
 * Completion listener that forwards only failures: a failed task's exception goes to
 * completionSource through trySetException, with getClass forcing a NullPointerException if it is
 * null, while success leaves the source untouched.
 */
package app.location3;

public final class TaskCompleteListener implements com.google.android.gms.tasks.OnCompleteListener {
    public final com.google.android.gms.tasks.TaskCompletionSource completionSource;

    public TaskCompleteListener(com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = this.completionSource;
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            // null check
            exception.getClass();
            taskCompletionSource.trySetException(exception);
        }
    }
}
