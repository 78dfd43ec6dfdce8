package app.location3;

/**
 * Forwards only failures; a successful task leaves completionSource untouched.
 */
public final class TaskCompleteListener implements f51.e {
    public final com.google.android.gms.tasks.TaskCompletionSource completionSource;

    public TaskCompleteListener(com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = this.completionSource;
        int ignored = com.google.android.gms.internal.location.l.g;
        // A failed task with a null exception throws NullPointerException at getClass.
        if (!task.p()) {
            Exception exception = task.k();
            // null check
            exception.getClass();
            taskCompletionSource.d(exception);
        }
    }
}
