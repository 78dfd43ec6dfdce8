/*
 * Continuation that copies a finished task's outcome into completionSource, a Location on success
 * or the exception on failure, and always returns null itself.
 */
package app.location3;

import android.location.Location;

public final class LocationTaskContinuation implements com.google.android.gms.tasks.Continuation {
    public final com.google.android.gms.tasks.TaskCompletionSource completionSource;

    public LocationTaskContinuation(com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = this.completionSource;
        com.google.android.gms.common.api.Api api = com.google.android.gms.location.LocationServices.API;
        // Uses the trySet calls, so a source already completed elsewhere is left as it is; a
        // result that is not a Location throws ClassCastException.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult((Location) task.getResult());
            return null;
        }
        Exception exception = task.getException();
        // null check
        exception.getClass();
        taskCompletionSource.trySetException(exception);
        return null;
    }
}
