package app.location3;

/**
 * Forwards only failures; a successful task leaves completionSource untouched.
 */
public final class TaskCompleteListener implements f51.e {
    public final f51.k completionSource;

    public TaskCompleteListener(f51.k taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onComplete(f51.j_2 task) {
        f51.k taskCompletionSource = this.completionSource;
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
